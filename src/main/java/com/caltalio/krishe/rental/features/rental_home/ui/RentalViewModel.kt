/*
 * Backs the rental home screen by holding the LiveData it observes and filling it from Firebase
 * Realtime Database listeners, REST calls made through ApiService with RxJava or ApiObserver
 * callbacks, Room DAOs, Realm repositories and SharedPreferences. Construction opens the stores,
 * listens to the orders version node and requests campaign info. startListening then builds and
 * attaches per-tractor listeners on the devices, references and computation nodes;
 * detachFirebaseListener removes them. A changed computation id or order version triggers a
 * day-summary or order sync, whose results are written to Room, Realm or preferences before
 * reaching observers. Timestamps kept in the preferences and in lastSyncTimes stop a device from
 * being synced again within two minutes.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Address
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.DBModels.DeletedNotifs
import com.caltalio.krishe.rental.DBModels.FuelAndServicingExpense
import com.caltalio.krishe.rental.DBModels.NotificationCenter
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.DBModels.TractorDot
import com.caltalio.krishe.rental.Utilities.UtilityFunctions as AppRoutes
import com.caltalio.krishe.rental.Utilities.DateUtils
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import com.caltalio.krishe.rental.features.home.data.remote.responses.CorrectionUpdates
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity
import com.caltalio.krishe.rental.features.trips.ui.models.EventTypes
import com.caltalio.krishe.rental.models.CampaignInfo
import com.caltalio.krishe.rental.models.OrderResponseModel
import com.caltalio.krishe.rental.models.Tractor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import app.dao.FuelExpenseDao
import app.dao.OrderItemDao
import app.dao.ServicingExpenseDao
import app.servicing.entity.ExpenseRecord
import app.servicing.entity.ServicingExpense
import app.helpers.UserPreferences
import io.realm.Realm
import io.realm.RealmList
import app.remote2.AnalyticsLogger
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.PresenceManager
import app.remote2.SecurityChecks
import api.ApiObserver
import org.json.JSONException
import org.json.JSONObject
import app.repository.DaySummaryRepository
import app.repository.NotificationRepository
import resource.Resource
import responses.CampaignCountsResponse
import app.remote.RequestState
import app.auth.UserPrefs
import java.util.Calendar

class RentalViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "RentalHomeViewModel"
    }

    /**
     * Every RxJava subscription below is added here so that onCleared can dispose all of them at
     * once; that includes the ApiObserver disposables handed over in onSubscribe.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val ordersRef: DatabaseReference
    private val ordersListener: ValueEventListener
    /**
     * The device, references and computation listeners and their references stay null until
     * startListening runs setUpFirebase and setupFirebaseListenerForTodayTrip. Code that
     * dereferences them with !! must only run after that.
     */
    private var devicesListener: ValueEventListener? = null
    private var referencesRef: DatabaseReference? = null
    private var latLngListener: ValueEventListener? = null
    private var daySummaryListener: ValueEventListener? = null
    private val orderDao: OrderItemDao
    private val fuelExpenseDao: FuelExpenseDao
    private val servicingExpenseDao: ServicingExpenseDao
    private val daySummaryRepo: DaySummaryRepository
    private val notificationRepo: NotificationRepository
    /**
     * This is a var because makeDaySummaryCall reassigns it. It always points at the same
     * USER_DETAILS file, which is also reopened by name in millisSinceSummarySync and
     * saveSummarySyncTime, so all of them read and write the same keys.
     */
    private var prefs: SharedPreferences
    private val deviceDataLive = MutableLiveData<JSONObject?>()
    /**
     * Only ever set to true here: when a day-summary attempt finishes, fails, or finds no local
     * data. Nothing in this class sets it back to false.
     */
    private val loadingLive = MutableLiveData(false)   //Flag for First Time loading
    private val daySummaryLive = MutableLiveData<DaySummary?>()
    private var devicesRef: DatabaseReference? = null
    private var computationRef: DatabaseReference? = null
    private val pendingOrdersLive = MutableLiveData(0)
    private val messageLive = MutableLiveData<String?>("")
    private val networkLive = MutableLiveData<Boolean?>(false)
    private val campaignLive = MutableLiveData<CampaignInfo?>()
    private val selectedTractor = MutableLiveData<RentalTractor?>()
    val hasSimhaTractor = MutableLiveData(false)
    val isInitialLoad = MutableLiveData(true)

    // Monthly expense stats
    val monthlyFuelTotal = MutableLiveData(0)
    val monthlyServicingTotal = MutableLiveData(0)
    val hasMonthlyData = MutableLiveData(false)

    /**
     * Filled only from campaign info that has patch tagging enabled. putAll overwrites keys that
     * are already present and never removes old ones, so the map keeps every key it has ever
     * received.
     */
    private val untaggedCounts = HashMap<String, Int>()
    private val deviceDataLiveData: LiveData<JSONObject?> = deviceDataLive
    private val loadingLiveData: LiveData<Boolean> = loadingLive
    private val daySummaryLiveData: LiveData<DaySummary?> = daySummaryLive
    private val pendingOrdersLiveData: LiveData<Int> = pendingOrdersLive
    private val messageLiveData: LiveData<String?> = messageLive
    private val networkLiveData: LiveData<Boolean?> = networkLive
    private val campaignInfoLiveData: LiveData<CampaignInfo?> = campaignLive
    /**
     * Maps a simha_tractor device_pk to the wall-clock millis of its last backend sync request, so
     * selectTractor can skip a repeat within two minutes.
     */
    private val lastSyncTimes: MutableMap<Int, Long> = mutableMapOf()
    var correctionUpdatesLive: MutableLiveData<Resource<CorrectionUpdates?>> =
        MutableLiveData()
        private set
    private var campaignInfo: CampaignInfo? = null

    init {
        // Room DAOs and the two Realm-backed repositories are created once here and reused for the
        // whole life of the ViewModel.
        val db = AppDatabase.getDatabase(application)
        this.orderDao = db.orderItemDao()
        this.fuelExpenseDao = db.fuelExpenseDao()
        this.servicingExpenseDao = db.servicingExpenseDao()

        // Each repository gets its own default Realm instance, so day-summary and notification
        // reads do not share a Realm handle.
        val dsRealm = Realm.getDefaultInstance()
        this.daySummaryRepo = DaySummaryRepository(dsRealm)

        val notifRealm = Realm.getDefaultInstance()
        this.notificationRepo = NotificationRepository(notifRealm)

        this.prefs =
            application.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)

        FirebaseDatabase.getInstance("https://orders-db.example")
        // The orders node is keyed by AppConstants.selectedIndex as it stands at construction. A
        // later change to selectedIndex is not followed, because this reference is never rebuilt.
        ordersRef = FirebaseDatabase.getInstance().reference
            .child("orders")
            .child(AppConstants.selectedIndex.toString())

        ordersListener = createOrdersListener()
        // The listener is attached in init and removed in onCleared, so it lives exactly as long
        // as the ViewModel.
        ordersRef.addValueEventListener(ordersListener)

        // This runs the campaign info request at construction time, so campaignInfo and its
        // LiveData can be filled before any screen asks for them.
        checkAppVersion()
    }


    /**
     * Returns the last campaign info stored by onCampaignInfoLoaded, or null until the first
     * response arrives.
     */
    fun getCampaignInfo(): CampaignInfo? {
        return campaignInfo
    }




    // Expose the campaign info LiveData to be observed by other components
    fun getCampaignInfoLiveData(): LiveData<CampaignInfo?> {
        return campaignInfoLiveData
    }

    /**
     * Returns the live map itself rather than a copy, so later campaign responses change what the
     * caller holds.
     */
    fun getUntaggedCounts(): HashMap<String, Int> {
        return untaggedCounts
    }


    /**
     * Publishes a Resource lifecycle on correctionUpdatesLive: loading on subscribe, then success
     * carrying the parsed body, or error carrying the server message or the exception text. The
     * Long id is narrowed with toInt before it is sent.
     */
    fun fetchCorrectionUpdates(deviceId: Long, date: String) {
        ApiService.postCorrectionUpdates(deviceId.toInt(), date, getApplication(), object : ApiObserver {
            override fun onNext(t: Any) {
                // The server message is read before the status is checked, so the same message
                // reaches observers on both success and failure.
                val jsonObject = t as JSONObject
                var correctionUpdates: CorrectionUpdates
                val status: Boolean = jsonObject.getBoolean("status")
                val mMessage: String = jsonObject.getString("message").toString()

                if (status == true) {
                    val parser = Gson()

                    // Gson maps the whole response object, status and message included, onto
                    // CorrectionUpdates, so only fields present in that class are kept.
                    correctionUpdates = parser.fromJson(
                        jsonObject.toString(),
                        CorrectionUpdates::class.java
                    )

                    // postValue is used because these callbacks are not guaranteed to run on the
                    // main thread; it is safe from any thread.
                    correctionUpdatesLive.postValue(Resource.success(correctionUpdates, mMessage))
                } else {
                    correctionUpdatesLive.postValue(Resource.error(null, mMessage))
                }
            }



            override fun onSubscribe(d: Disposable) {
                correctionUpdatesLive.postValue(Resource.loading(null, "loading"))
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                correctionUpdatesLive.postValue(
                    Resource.error(
                        null,
                        e.toString()
                    )
                )
            }
        })
    }

    /**
     * Decrypts the tractor's fb_key and builds two references and listeners from it: devices/<key>
     * for the compressed realtime payload and references/<key> for the minimum lat/lon. It only
     * builds them; startListening attaches them. Both tractor and fb_key must be non-null, or the
     * !! throws.
     */
    private fun setUpFirebase(tractor: Tractor?) {
        var firebaseDatabase: FirebaseDatabase? = null
        firebaseDatabase = FirebaseDatabase.getInstance("https://tracking-db.example/")
        val decryptedKey: String = AppRoutes.decryptSecureValue(
            tractor!!.fb_key!!,
            getApplication()
        )

        Log.d(TAG, "setUpFirebase: called")
        Log.d(TAG, "setUpFirebase: $firebaseDatabase")
        Log.d(TAG, "setUpFirebase: $decryptedKey")
        Log.d(TAG, "setUpFirebase: isInternetAvailable " + NetworkUtils.isInternetAvailable())
        devicesRef = firebaseDatabase.getReference(
            "devices/$decryptedKey"
        )
        devicesListener = object : ValueEventListener {
            // Any data from this node marks AppConstants as initialized, which later makes
            // syncFirebaseDataFromBackend2 skip its backend fetch unless forced.
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                AppConstants.markInitialized()
                Log.d(TAG, "setUpFirebase onDataChange: $dataSnapshot")
                // The node holds a single string. A null value, for example a missing node, leaves
                // deviceDataLive and the stored feedback unchanged.
                val compressedStr = dataSnapshot.value as String?
                if (compressedStr != null) {
                    // Decoded with the same arguments that syncFirebaseDataFromBackend2 uses, so
                    // realtime pushes and backend syncs produce the same JSON shape.
                    val jsonObject = AppRoutes.decodeRealtimePayload(
                        compressedStr, 25,
                        20190101000000L
                    )
                    // setValue is used directly because Firebase Android delivers these callbacks
                    // on the main thread.
                    deviceDataLive.setValue(jsonObject)
                    Log.d(TAG, "setUpFirebase compressedStr: $jsonObject")
                    // The decoded payload is also saved under the tractor's device_pk, so the last
                    // known state outlives this ViewModel.
                    UserPrefs.setRealtimeFeedback(
                        getApplication(),
                        tractor.device_pk,
                        jsonObject
                    )
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.d(TAG, "setUpFirebase onCancelled: " + databaseError.message)
                Timber.i(
                    "Firebase Database error occurred. %s",
                    databaseError.message
                )
            }
        }
        try {
            referencesRef = firebaseDatabase.getReference(
                "references/$decryptedKey"
            )

            latLngListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    Timber.d("onDataChange: valueEventListenerLatLng $dataSnapshot")
                    AppConstants.markInitialized()
                    // Only the children named lat and lon are read; any other child under the
                    // references node is ignored.
                    for (child in dataSnapshot.children) {
                        if (child.key == "lat") {
                            val latitude = child.value as Double
                            AppConstants.setMinLatitude(latitude)
                        }
                        if (child.key == "lon") {
                            val longitude = child.value as Double
                            AppConstants.setMinLongitude(longitude)
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the listener on computation/<key>. That node holds a computation id, which decides
     * whether today's summary must be refreshed from the server (forced) or only rechecked under
     * the two-minute throttle. Like setUpFirebase, it only creates the listener, and
     * startListening attaches it.
     */
    private fun setupFirebaseListenerForTodayTrip(tractor: Tractor?, screenName: String) {
        Timber.i("[DAY SUMMARY]: Listen")
        Log.d(TAG, "setupFirebaseListenerForTodayTrip: called")
        Log.d(TAG, "setupFirebaseListenerForTodayTrip: isInternetAvailable " + NetworkUtils.isInternetAvailable())

        val now = Calendar.getInstance()
        // dayId is computed once, when the listener is created. A listener that stays attached
        // past midnight keeps looking up the summary of the day it was created.
        val dayId: String? = DateUtils.formatCalendarWithSuffix(now, tractor!!.device_pk)

        val firebaseDatabase =
            FirebaseDatabase.getInstance("https://tracking-db.example/")

        val decryptedKey: String = AppRoutes.decryptSecureValue(
            tractor.fb_key!!,
            getApplication()
        )
        computationRef = firebaseDatabase
            .getReference(
                "computation/$decryptedKey"
            )
        Log.d(TAG, "setupFirebaseListenerForTodayTrip: firebaseDatabase $firebaseDatabase")
        Log.d(TAG, "setupFirebaseListenerForTodayTrip: decryptedKey $decryptedKey")
        daySummaryListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                AppConstants.markInitialized()
                Timber.i(
                    "[DAY SUMMARY] valueEventListener: %s, %s", dataSnapshot.value,
                    dayId
                )
                Log.d(TAG, "setupFirebaseListenerForTodayTrip onDataChange: $dataSnapshot")

                // A null snapshot value means the node has no computation id yet. That path falls
                // through to a forced summary call instead of comparing ids.
                if (computationRef != null && dataSnapshot.value != null) {
                    val daySummary: DaySummary? = daySummaryRepo.getDaySummary(dayId)
                    if (daySummary != null) {
                        // The cached local summary is shown right away, before any network call,
                        // so the screen has data while the refresh runs.
                        daySummaryLive.setValue(daySummary)

                        // The node value is read as a Long and narrowed to Int to match
                        // DaySummary.computationId. For example, a local id of 4 and a node value
                        // of 5 differ, so the summary is requested with firebaseApiCheck true.
                        val newComputationId: Int = (dataSnapshot.value as Long).toInt()
                        Timber.i(
                            "[DAY SUMMARY] Computation id, old: %s and new: %s",
                            daySummary.computationId,
                            newComputationId
                        )
                        if (newComputationId != daySummary.computationId) {
                            makeDaySummaryCall(
                                tractor.device_pk,
                                Calendar.getInstance(),
                                true,
                                screenName
                            )
                        } else {
                            // When the ids match, the call still happens but is throttled.
                            // makeDaySummaryCall only hits the network if the last sync for this
                            // device is more than two minutes old.
                            makeDaySummaryCall(
                                tractor.device_pk,
                                Calendar.getInstance(),
                                false,
                                screenName
                            )
                            // Loading is marked finished here because local data is already on
                            // screen, whether or not the throttled call goes out.
                            loadingLive.setValue(true)
                        }
                    } else {
                        Timber.i("[DAY SUMMARY] Day Summary null, No local trips found")
                        Log.d(TAG, "[DAY SUMMARY] Day Summary null, No local trips found")
                        // With no local summary, observers get null and loading is marked
                        // finished. The throttled call then fills the summary if it is allowed to
                        // run.
                        daySummaryLive.setValue(null)
                        loadingLive.setValue(true)
                        makeDaySummaryCall(
                            tractor.device_pk,
                            Calendar.getInstance(),
                            false,
                            screenName
                        )
                    }
                } else {
                    Timber.i("[DAY SUMMARY] Firebase database reference not found")
                    Log.d(TAG, "[DAY SUMMARY] Firebase database reference not found")
                    makeDaySummaryCall(
                        tractor.device_pk,
                        Calendar.getInstance(),
                        true,
                        screenName
                    )
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Timber.i(
                    "[DAY SUMMARY] Firebase Database error occurred. %s",
                    databaseError.message
                )
                // A cancelled listener still ends the loading state, so the screen does not wait
                // forever.
                loadingLive.setValue(true)
            }
        }
    }

    /**
     * Fetches order items changed since the stored orders_last_sync time (0 the first time, which
     * means everything). On success it records the Firebase version that triggered the sync
     * together with the current time.
     */
    private fun syncOrderData(version: Long) {
        val prefKey = "orders_last_sync"
        val lastSync = prefs.getLong(prefKey, 0)
        val editor = prefs.edit()

        Log.d(TAG, "syncOrderData: called")
        // Because doOnNext comes before observeOn, applyOrderItems runs on the io thread chosen by
        // subscribeOn, so the Room writes stay off the main thread. Only the final subscribe
        // callbacks move to the main thread.
        disposables.add(ApiService.getOrdersForDate(getApplication(), lastSync)
            .doOnNext { applyOrderItems(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { saveOrderVersion(editor, version, it) },
                { this@RentalViewModel.logOrderSyncError(it) })
        )
    }


    /**
     * Writes a successful response into Room. Items are packed, inserted as one batch, and then
     * any flagged as deleted are removed, so deleted items do not stay in the table. An
     * unsuccessful status or an empty list writes nothing.
     */
    private fun applyOrderItems(orderResponseModel: OrderResponseModel) {
        if (orderResponseModel.isStatus) {
            Timber.d("order sync: %s", orderResponseModel.message)

            Log.d(TAG, "syncOrderData: " + orderResponseModel.message)
            val list = orderResponseModel.orderItems
            if (list != null && list.size > 0) {
                for (item in list) {
                    item.pack()
                }
                orderDao.insertOrderItems(list)

                for (item in list) {
                    if (item.isDeleted) {
                        orderDao.deleteOrderItem(item)
                    }
                }
            }
        }
    }

    /**
     * The version and the sync time are saved only when the response status is true. After a
     * failed sync, the next delivery of the same Firebase version is still different from the
     * stored one and triggers another sync.
     */
    private fun saveOrderVersion(
        editor: SharedPreferences.Editor,
        version: Long,
        orderResponseModel: OrderResponseModel
    ) {
        if (orderResponseModel.isStatus) {
            editor.putLong("order_version", version)
            editor.putLong("orders_last_sync", System.currentTimeMillis())
            editor.apply()
        }
    }

    /**
     * Null connection states are dropped, so networkLive only ever holds a real true or false
     * after it starts at false.
     */
    private fun postNetworkState(connected: Boolean?) {
        if (connected != null) {
            networkLive.postValue(connected)
        }
    }

    private fun logOrderSyncError(throwable: Throwable) {
        val errorMessage = throwable.message
        Log.d(TAG, "syncOrderData: errorMessage $errorMessage")
        Timber.d("error data: %s", errorMessage)
    }


    /**
     * Must run inside a Realm transaction, as deleteNotificationById provides. It finds the
     * notification by backendId and records a DeletedNotifs entry with the same id and timestamp,
     * then deletes the notification. If a DeletedNotifs entry already exists, it is left
     * unchanged. An unknown id does nothing.
     */
    private fun deleteNotification(notificationId: String, realm: Realm) {
        val notificationCenter: NotificationCenter? =
            realm.where(NotificationCenter::class.java).equalTo("backendId", notificationId)
                .findFirst()
        if (notificationCenter != null) {
            Timber.d("Deleting %s", notificationCenter)
            val deleted: DeletedNotifs? = realm.where(DeletedNotifs::class.java).equalTo(
                "id",
                notificationCenter.backendId
            ).findFirst()
            // The existence check comes before createObject because creating a second object with
            // the same primary key would fail.
            if (deleted == null) {
                val notif: DeletedNotifs =
                    realm.createObject(DeletedNotifs::class.java, notificationCenter.backendId)
                val timeStamp = notificationCenter.timeStamp
                if (timeStamp != null) {
                    notif.time_stamp = timeStamp
                }
            }
            notificationCenter.deleteFromRealm()
        }
    }

    /**
     * Replaces the shared static event type list only when the response succeeds and is non-empty.
     * An empty list keeps whatever types were loaded before.
     */
    private fun storeEventTypes(eventTypes: EventTypes) {
        if (eventTypes.status) {
            val list = eventTypes.data
            if (list.size > 0) {
                RentalHomeActivity.eventTypeData.clear()
                RentalHomeActivity.eventTypeData.addAll(list)
            }
        }
    }

    private fun logEventTypesError(throwable: Throwable) {
        Timber.i("[Event Types List]: %s", throwable.message)
    }


    /**
     * A default of -1 means the first version value ever received differs from the stored one, so
     * it always triggers a sync.
     */
    private fun getOrderVersion(): Long {
        return prefs.getLong("order_version", -1)
    }


    /**
     * Compares the version number on the orders node with the locally stored order_version. For
     * example, stored 7 and received 8 starts syncOrderData(8), and once that sync succeeds 8 is
     * stored, so a second delivery of 8 does nothing. A null snapshot is ignored.
     */
    private fun createOrdersListener(): ValueEventListener {
        return object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                AppConstants.markInitialized()
                Log.d(TAG, "getOrderListener onDataChange: $dataSnapshot")
                val newVersion = dataSnapshot.value as Long?
                val prevVersion = getOrderVersion()

                Timber.d(
                    "userId: %s, prev and new ver: %s, %s",
                    AppConstants.selectedIndex,
                    prevVersion,
                    newVersion
                )
                if (newVersion != null && newVersion != prevVersion) {
                    syncOrderData(newVersion)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.d(TAG, "getOrderListener onCancelled: " + databaseError.message)
                Timber.i(databaseError.message, "Firebase DB Error")
            }
        }
    }


    /**
     * Returns the milliseconds since this device's last successful summary sync. A device never
     * synced reads 0 as its last time, so the result is the full current epoch millis and always
     * passes the two-minute check.
     */
    private fun millisSinceSummarySync(context: Context, deviceId: Int): Long {
        val now = System.currentTimeMillis()
        val prefs: SharedPreferences =
            context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        return now - prefs.getLong(
            "last_summary_sync:" + deviceId, 0
        )
    }
    /**
     * True only when the stored date equals today's formatted date. The empty check means an empty
     * today string can never count as already fetched.
     */
    private fun isApiCallToday(apiCallDate: String?, todayDate: String): Boolean {
        return todayDate != "" && todayDate == apiCallDate
    }


    /**
     * Runs inside doOnNext on the io thread, so campaignLive is updated with postValue. The plain
     * campaignInfo field is set before the post, so getCampaignInfo can return the new value
     * before observers are notified.
     */
    private fun onCampaignInfoLoaded(campaignInfo: CampaignInfo) {
        if (campaignInfo.data.isPatchTaggingEnabled) {
            untaggedCounts.putAll(campaignInfo.data.untaggedCount)
        }
        this.campaignInfo = campaignInfo
        campaignLive.postValue(campaignInfo)
    }

    /**
     * Loads today's summary for the tractor from Realm and publishes it as is, null included. No
     * network call is made.
     */
    private fun updateDaySummary(tractor: Tractor?) {
        val now = Calendar.getInstance()
        val dayId: String? = DateUtils.formatCalendarWithSuffix(now, tractor!!.device_pk)
        val daySummary: DaySummary? = daySummaryRepo.getDaySummary(dayId)
        daySummaryLive.setValue(daySummary)
    }

    private fun logCampaignStatus(campaignInfo: CampaignInfo) {
        if (!campaignInfo.status) {
            Timber.d("getCampaignInfo returned false due to " + campaignInfo.message)
        }
    }

    /**
     * Fetches today's route details for the device. onNext parses them into variables that
     * onComplete reads, so onComplete sees the result of the single emission. A true status means
     * the data part is decompressed first; otherwise it is taken as is.
     */
    private fun fetchDayDetails(deviceId: Int) {
        Timber.i("[DAY DETAILS] Making API call")
        var jsonObject: JSONObject? = null
        var status = false

        val now = Calendar.getInstance()

        ApiService.getDayDetails(object : ApiObserver {
            override fun onNext(t: Any) {
                try {
                    val rootObject = t as JSONObject
                    status = rootObject.getBoolean("status")
                    jsonObject = if (status) {
                        AppRoutes.decompressData(rootObject.getJSONObject("data"))
                    } else {
                        rootObject.getJSONObject("data")
                    }
                    Timber.d("Final Data\n%s", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A parse failure goes to onError, which does nothing, so the routes stay as
                    // they were. onComplete may still run with jsonObject still null.
                    onError(e)
                }
            }

            override fun onComplete() {
                try {
                    // optDouble returns NaN when a key is missing. With a null jsonObject, the
                    // setters receive null.
                    AppConstants.setCurrentLatitude(jsonObject?.optDouble("device_latest_latitude"))
                    AppConstants.setCurrentLongitude(jsonObject?.optDouble("device_latest_longitude"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (status && jsonObject != null) {
                    // Routes are stored in Realm only when both the status and the parsed data are
                    // present.
                    daySummaryRepo.updateDayRoutes(Calendar.getInstance(), jsonObject!!, deviceId)
                }
            }

            override fun onError(e: Throwable) {}
        }, deviceId, now, 0, this.getApplication(), 1
        )
    }

    /**
     * Requests the day summary for deviceId and calendar's day, then refreshes Realm, the
     * preferences and AppConstants. The request is sent only when the device is online and either
     * more than two minutes (120000 ms) have passed since this device's last successful sync or
     * firebaseApiCheck forces it. Since && binds tighter than ||, the condition reads as (online
     * and stale) or (online and forced). For example, a sync 90 seconds ago only goes out when
     * forced.
     */
    private fun makeDaySummaryCall(
        deviceId: Int,
        calendar: Calendar,
        firebaseApiCheck: Boolean,
        screenName: String
    ) {
        Timber.i("[DAY SUMMARY] API Call Check: %s", firebaseApiCheck)
        Log.d(TAG, "makeDaySummaryCall: isInternetAvailable " + NetworkUtils.isInternetAvailable())
        val context: Context = getApplication()
        // Online and either the last sync is over two minutes old or a refresh is forced
        if (AppRoutes.isNetworkConnected(context) && millisSinceSummarySync(
                context,
                deviceId
            ) > 120000L || AppRoutes.isNetworkConnected(context) && firebaseApiCheck
        ) {
            var success = false
            var message = ""
            var data: JSONObject? = null
            var flag = 0

            val dayId: String? = DateUtils.formatCalendarWithSuffix(calendar, deviceId)
            Timber.i("[DAY SUMMARY] API Call. DATE ID %s ", dayId)
            // The cached computation id is sent to the server, and the cached details_flag is kept
            // so it can be compared after the update. Both are 0 when there is no local summary.
            var summary: DaySummary? = daySummaryRepo.getDaySummary(dayId)
            var computationId = 0
            if (summary != null) {
                computationId = summary!!.computationId
                flag = summary!!.details_flag
            }
            val cachedFlag = flag
            // Playback is turned off for the duration of the request. It is turned back on only if
            // the response carries farm_processing.
            TripsActivity.setPlaying(false)
            ApiService.getDaySummary(object : ApiObserver {
                override fun onNext(t: Any) {
                    try {
                        val rootObject = t as JSONObject
                        Timber.i("[DAY SUMMARY] API Call Result %s ", rootObject.toString())
                        success = rootObject.getBoolean("status")
                        message = rootObject.getString("message")
                        data = rootObject.getJSONObject("data")
                        try {
                            val isHighlightIconIsPresent = data!!.getString("highlight_marker_url")

                            // The highlight marker url from the response is written to the
                            // highlighter key of the preferences. A response without that field
                            // skips this step through the inner catch and does not abort the
                            // summary.
                            val existingHighlighterUrl = prefs.getString("key_is_highlighter_icon", "")
                            if (existingHighlighterUrl !== isHighlightIconIsPresent) {
                                prefs = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
                                val editor = prefs.edit()
                                editor.putString("key_is_highlighter_icon", isHighlightIconIsPresent)
                                editor.apply()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        if (success) {
                            // The details_flag is only taken from successful responses. Otherwise
                            // flag keeps its cached value.
                            flag = data!!.getInt("details_flag")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        onError(e)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // The disposable joins the shared set, so clearing the ViewModel disposes an
                    // in-flight summary request.
                    disposables.add(d)
                }

                override fun onComplete() {
                    try {
                        // The optional tuning values from the response are applied to
                        // AppConstants. Any missing required key or null data is caught, so the
                        // summary handling below still runs.
                        if (data!!.has("timer_delay")) {
                            AppConstants.setActiveRequestCount(data!!.getInt("timer_delay"))
                        }
                        AppConstants.setGeofenceRadius(data!!.getDouble("inapp_area_correction_min_patch_area"))
                        if (data!!.has("farm_processing")) {
                            TripsActivity.setPlaying(data!!.getBoolean("farm_processing"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // On success the sync time is stored first, so the two-minute throttle starts
                    // counting from this response. Then Realm is updated and the stored summary is
                    // reread.
                    if (success) {
                        saveSummarySyncTime(context, deviceId)
                        onSummaryLoaded(deviceId)
                        daySummaryRepo.updatePatchTagsOrSummary(calendar, data!!)
                        val updatedSummary: DaySummary? = daySummaryRepo.getDaySummary(dayId)
                        if (updatedSummary != null) {
                            // A changed details_flag after the update leads to
                            // decrementComputationId on the stored summary. For example, cached 0
                            // and new 1 triggers it, while equal flags leave the id alone.
                            if (updatedSummary.details_flag != cachedFlag) {
                                Timber.d("DATE ID %s ", dayId)
                                daySummaryRepo.decrementComputationId(dayId)
                            }
                            summary = updatedSummary
                        }
                        // Route details are fetched only after a successful summary, so they
                        // belong to the day that was just refreshed.
                        fetchDayDetails(deviceId)
                    }
                    // The summary is published only if this device is the selected tractor's
                    // simha_tractor. A late response for a tractor that is no longer selected does
                    // not replace what is shown. On failure summary keeps the cached value.
                    val currentTractor: RentalTractor? = selectedTractor.getValue()
                    if (currentTractor != null && currentTractor.simha_tractor != null) {
                        if (currentTractor.simha_tractor!!.device_pk == deviceId) {
                            daySummaryLive.setValue(summary)
                        }
                    }
                    loadingLive.setValue(true)
                }

                // Errors only end the loading state. The stored summary and the sync time stay as
                // they were, so the next call is not throttled.
                override fun onError(e: Throwable) {
                    loadingLive.setValue(true)
                }
            }, deviceId, calendar, computationId, getApplication(), false, screenName)
        }
    }


    /**
     * Stores the current time under last_summary_sync:<deviceId>; this is the key
     * millisSinceSummarySync reads for the two-minute throttle.
     */
    fun saveSummarySyncTime(context: Context, deviceId: Int) {
        val prefs: SharedPreferences =
            context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putLong("last_summary_sync:" + deviceId, System.currentTimeMillis())
        editor.apply()
    }

    /**
     * The pending count shown to the user is the number of local notifications in category 5, not
     * the size of the returned order list. The order list is only logged.
     */
    private fun handlePulsingOrders(orderResponseModel: OrderResponseModel) {
        Timber.i("[PULSING ORDERS]: %s", SecurityChecks.toJson(orderResponseModel))
        if (orderResponseModel.isStatus) {
            val orders = orderResponseModel.orderItems
            val notifications = notificationRepo.queryByCategory("5")
            Timber.d("Order Sync: %s", orderResponseModel.message)
            Timber.i("Order Sync: %d", orders!!.size)
            pendingOrdersLive.setValue(notifications!!.size)
        }
    }

    private fun handlePulsingOrdersError(throwable: Throwable) {
        Timber.i("[PULSING ORDERS]: %s", throwable.message)
        pendingOrdersLive.setValue(0)
    }

    /**
     * Builds zero-padded month and day strings from the current date. Calendar.MONTH is
     * zero-based, hence the +1, so the fifth day of the third month gives "03" and "05". The
     * returned patch counts are stored in AppConstants. Errors are ignored.
     */
    fun fetchHistory(context: Context, deviceId: Int) {
        var monthName: String
        val calendar = Calendar.getInstance()
        monthName = if (calendar.get(Calendar.MONTH) + 1 < 10) "0" + (calendar.get(Calendar.MONTH) + 1) else (calendar.get(
            Calendar.MONTH
        ) + 1).toString() + ""
        val dayOfMonth =
            if (calendar.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendar.get(Calendar.DAY_OF_MONTH) else calendar.get(
                Calendar.DAY_OF_MONTH
            ).toString() + ""
        val year = calendar.get(Calendar.YEAR).toString() + ""
        ApiService.fetchPatchCount(object : ApiObserver {
            override fun onNext(t: Any) {
                val data: CampaignCountsResponse = t as CampaignCountsResponse
                AppConstants.setCampaignCounters(data.counts)
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {}
        }, deviceId, year, monthName, dayOfMonth, 6 * 30, context)
    }

    /**
     * The order matters here. The two setup calls create the references and listeners that the !!
     * attachments below depend on. After that the cached summary is shown and network presence
     * changes are forwarded to networkLive. Each call builds new listeners, so the previous ones
     * should be detached first.
     */
    fun startListening(tractor: Tractor?, screenName: String) {
        setUpFirebase(tractor)
        setupFirebaseListenerForTodayTrip(tractor, screenName)
        devicesRef!!.addValueEventListener(devicesListener!!)
        try {
            referencesRef!!.addValueEventListener(latLngListener!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        computationRef!!.addValueEventListener(daySummaryListener!!)
        updateDaySummary(tractor)
        // Every call adds another presence subscription to the shared disposables. These are only
        // released in onCleared.
        disposables.add(PresenceManager.connectedSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ connected: Boolean? ->
                this.postNetworkState(
                    connected
                )
            }))
    }

    /**
     * Sends the ticket to createIssue. The ticket is serialized in full with Gson under details,
     * and its backend question code becomes the issue field. The outcome reaches messageLive as
     * "successful", "unsuccessful", or the error text.
     */
    fun submitTicket(deviceId: Int, ticket: TicketDetails?) {
        val jsonObject = JSONObject()
        try {
            // Convert the TicketDetails object to a JSON string and then create a JSONObject

            val ticketJson: JSONObject = JSONObject(Gson().toJson(ticket))

            jsonObject.put("source", "Service App")
            jsonObject.put("device_id", deviceId)
            jsonObject.put("issue", ticket!!.questionCodeBackend)
            jsonObject.put("details", ticketJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiService.createIssue(jsonObject, this.getApplication(), object : ApiObserver {
            private var isSuccessful = false

            override fun onNext(t: Any) {
                val jsonObject = t as JSONObject
                try {
                    isSuccessful = jsonObject.getBoolean("status")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                if (isSuccessful) {
                    messageLive.setValue("successful")
                } else {
                    messageLive.setValue("unsuccessful")
                }
            }

            override fun onError(e: Throwable) {
                messageLive.setValue(e.message)
            }
        })
    }

    /**
     * Publishes the selection and whether it has a simha_tractor. A backend device sync then
     * follows, at most once every two minutes per device_pk. For example, selected at 0 ms and
     * again at 60000 ms is skipped, while again at 150000 ms syncs. The time is recorded before
     * the request, so a failed sync still blocks retries for two minutes. A null tractor throws at
     * the !!.
     */
    fun selectTractor(tractor: RentalTractor?) {
        selectedTractor.setValue(tractor)
        if (tractor!!.simha_tractor != null) {
            val simhaTractor = tractor.simha_tractor!!
            hasSimhaTractor.setValue(true)
            if (lastSyncTimes.containsKey(simhaTractor.device_pk)) {
                val currentTime = System.currentTimeMillis()
                val lastSyncTime = lastSyncTimes.get(simhaTractor.device_pk)!!

                if (currentTime - lastSyncTime < (2 * 60 * 1000)) {
                    Timber.d("Device data already synced for device id " + simhaTractor.device_pk)
                    return
                }
            }
            lastSyncTimes.put(simhaTractor.device_pk, System.currentTimeMillis())

            syncFirebaseDataFromBackend2(simhaTractor.device_pk)
        } else {
            hasSimhaTractor.setValue(false)
        }
    }

    /**
     * Fetches the latest compressed device payload from the backend and decodes it the same way as
     * the devices listener, then publishes and stores it. It only runs before any Firebase
     * listener has marked AppConstants initialized, unless force is true. Errors are swallowed.
     */
    fun syncFirebaseDataFromBackend2(deviceId: Int, force: Boolean = false) {
        Timber.i("syncFirebaseDataFromBackend() called with: deviceId = [$deviceId]")
        if (!AppConstants.getInitialized() || force) {
            try {
                ApiService.syncDeviceTracking(object : ApiObserver {
                    override fun onNext(t: Any) {
                        val jsonObject = t as JSONObject
                        try {
                            if (jsonObject.getBoolean("status")) {
                                val data = jsonObject.getJSONObject("data")
                                val latestData: String = data.getString("compr_str")
                                val dataMap = AppRoutes.decodeRealtimePayload(latestData,
                                    25,
                                    20190101000000L
                                )
                                Log.d(TAG, "onNext syncFirebaseDataFromBackend: $dataMap")
                                deviceDataLive.setValue(dataMap)
                                UserPrefs.setRealtimeFeedback(
                                    getApplication(),
                                    deviceId,
                                    dataMap
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }
                }, deviceId, getApplication())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes each per-tractor listener that was created. A listener that exists without its
     * reference would throw at the !!, so this relies on startListening having set both. onCleared
     * does not do this, so screens must call it themselves.
     */
    fun detachFirebaseListener() {
        Log.d(TAG, "detachFirebaseListener: ")
        if (devicesListener != null) {
            devicesRef!!.removeEventListener(devicesListener!!)
        }
        if (daySummaryListener != null) {
            computationRef!!.removeEventListener(daySummaryListener!!)
        }
        if (latLngListener != null && referencesRef != null) {
            referencesRef!!.removeEventListener(latLngListener!!)
        }
    }

    /**
     * Sums the quantity of expenses whose first seven date characters match those of today's
     * formatted date. hasMonthlyData becomes true for any non-empty list, even one with nothing in
     * this month, and is never reset here. Null lists, null entries or dates shorter than seven
     * characters throw.
     */
    fun computeMonthlyFuel(expenses: List<ExpenseRecord?>?) {
        var total = 0
        val cal = Calendar.getInstance()
        val currentMonth = DateUtils.formatCalendarDate(cal)
        for (e in expenses!!) {
            val expenseMonth: String = e!!.expenseDate!!.substring(0, 7)
            // Compare year-month portion
            if (expenseMonth == currentMonth.substring(0, 7)) {
                total += e.quantity
            }
        }
        if (expenses.size > 0) hasMonthlyData.setValue(true)
        monthlyFuelTotal.setValue(total)
    }

    /**
     * Works the same way as computeMonthlyFuel, but sums cost into monthlyServicingTotal and
     * shares the same hasMonthlyData flag.
     */
    fun computeMonthlyServicing(expenses: List<ServicingExpense?>?) {
        var total = 0
        val cal = Calendar.getInstance()
        val currentMonth = DateUtils.formatCalendarDate(cal)
        for (e in expenses!!) {
            val expenseMonth: String = e!!.expenseDate!!.substring(0, 7)
            if (expenseMonth == currentMonth.substring(0, 7)) {
                total += e.cost
            }
        }
        if (expenses.size > 0) hasMonthlyData.setValue(true)
        monthlyServicingTotal.setValue(total)
    }

    /**
     * switchMap subscribes to observeAll again on every change of selection but ignores the
     * tractor, so it always emits every stored fuel record. Each call returns a new LiveData.
     */
    fun getFuelExpenses(): LiveData<List<ExpenseRecord>> {
        return selectedTractor.switchMap { tractor: RentalTractor? -> fuelExpenseDao.observeAll() }
    }

    /**
     * As with fuel, the selection change only restarts the query, which returns all servicing
     * expenses.
     */
    fun getServicingExpenses(): LiveData<List<ServicingExpense?>?> {
        return selectedTractor.switchMap { tractor: RentalTractor? -> servicingExpenseDao.observeAll() }
    }


    /**
     * Exposes the mutable holder itself, so callers can set the selection without going through
     * selectTractor and its sync.
     */
    fun getSelectedTractor(): MutableLiveData<RentalTractor?> {
        return selectedTractor
    }

    fun getDaySummaryLiveData(): LiveData<DaySummary?> {
        return daySummaryLiveData
    }

    fun fetchEventTypes() {
        // Observed on the main thread because storeEventTypes changes the static list on
        // RentalHomeActivity.
        disposables.add(ApiService.getReplayEventTypes(getApplication())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ eventTypes: EventTypes -> storeEventTypes(eventTypes) },
                { throwable: Throwable -> logEventTypesError(throwable) })
        )
    }

    fun getDeviceDataLiveData(): LiveData<JSONObject?> {
        return deviceDataLiveData
    }

    fun getLoadingLiveData(): LiveData<Boolean> {
        return loadingLiveData
    }

    /**
     * Requests campaign info for the stored curr_usr_id (-1 if absent). Its result goes through
     * onCampaignInfoLoaded in doOnNext, and both observeOn and subscribeOn use io, so every
     * callback in this chain runs off the main thread.
     */
    fun checkAppVersion() {
        val userId = prefs.getInt("curr_usr_id", -1)
        disposables.add(ApiService.getCampaignInfo(getApplication(), userId)
            .doOnNext { campaignInfo: CampaignInfo ->
                this.onCampaignInfoLoaded(
                    campaignInfo
                )
            }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ campaignInfo: CampaignInfo ->
                this.logCampaignStatus(
                    campaignInfo
                )
            }, { err: Throwable ->
                this.logCampaignError(
                    err
                )
            })
        )
    }

    private fun logCampaignError(err: Throwable) {
        Timber.i("getCampaignInfo errorMessage " + err.message)
    }


    fun getNetworkLiveData(): LiveData<Boolean?> {
        return networkLiveData
    }

    fun getMessageLiveData(): LiveData<String?> {
        return messageLiveData
    }

    fun getPendingOrdersLiveData(): LiveData<Int> {
        return pendingOrdersLiveData
    }

    fun getSelectedTractorLiveData(): LiveData<RentalTractor?> {
        return selectedTractor
    }

    /**
     * PresenceManager is initialized only once, but goOnline is sent on every call.
     */
    fun startLocationService() {
        if (!PresenceManager.isStarted) {
            PresenceManager.init(getApplication())
        }
        PresenceManager.goOnline()
    }

    /**
     * Parses the tractor array saved as JSON under tractor_arr and selects one, which also starts
     * selectTractor's sync. When AppConstants.defaultSpanCount is not -1, it selects the tractor
     * whose id equals it, or none if nothing matches. When it is -1, it selects the first tractor.
     * A missing or empty preference returns null.
     */
    fun loadSavedTractors(): List<RentalTractor>? {
        val tractorStr = prefs.getString("tractor_arr", "")
        val parser: Gson = Gson()

        if (tractorStr != "") {
            val dealerTractor: Array<RentalTractor> =
                parser.fromJson(
                    tractorStr,
                    Array<RentalTractor>::class.java
                )

            if ((AppConstants.defaultSpanCount != -1)) {
                for (tractor in dealerTractor) {
                    if ((AppConstants.defaultSpanCount == tractor.id)
                    ) {
                        selectTractor(tractor)
                        break
                    }
                }
            } else {
                selectTractor(dealerTractor[0])
            }
            return listOf(*dealerTractor)
        }
        return null
    }

    /**
     * Runs the deletion and tombstone creation in one transaction, so either both happen or
     * neither does.
     */
    fun deleteNotificationById(noticeId: String) {
        val realm: Realm = Realm.getDefaultInstance()
        realm.executeTransaction({ r: Realm -> deleteNotification(noticeId, r) })
    }

    /**
     * Only the orders listener and the Rx subscriptions are released here. The per-tractor
     * Firebase listeners are only released through detachFirebaseListener.
     */
    override fun onCleared() {
        super.onCleared()
        ordersRef.removeEventListener(ordersListener)
        disposables.dispose()
    }

    fun getExpenseLiveData(): LiveData<FuelAndServicingExpense> {
        return fuelExpenseDao.observeEntryCounts()
    }

    /**
     * Fetches the dates that have patch data for the device, unless the stored TractorDot shows
     * the fetch already succeeded today. ensureTractorDot runs first so that getTractorDot has a
     * row to return. The variable named year actually holds the full year-month-day string used as
     * the fetched marker.
     */
    fun fetchDatesWithPatches(deviceid: Int) {
        daySummaryRepo.ensureTractorDot(deviceid)
        val latestDot: TractorDot = daySummaryRepo.getTractorDot(deviceid)!!
        var dateStatus: Boolean = latestDot.isApiCallFor60Days
        var lastDate: String? = latestDot.lastApiCall
        val calendar = Calendar.getInstance()

        var monthName = if (calendar.get(Calendar.MONTH) + 1 < 10) "0" + (calendar.get(
            Calendar.MONTH
        ) + 1)
        else (calendar.get(Calendar.MONTH) + 1).toString() + ""

        var dayOfMonth =
            if (calendar.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendar.get(Calendar.DAY_OF_MONTH)
            else calendar.get(Calendar.DAY_OF_MONTH)
                .toString() + ""
        var year = calendar.get(Calendar.YEAR).toString() + "-" + monthName + "-" + dayOfMonth

        // The request is skipped only when the fetch flag is set and the last fetch date equals
        // today. On the next calendar day the string no longer matches and the dates are requested
        // again.
        if (!dateStatus || !isApiCallToday(lastDate, year)) {
            val datesWithPatchNumbers = RealmList<String>()
            var fetched = false

            ApiService.fetchDataCount(object : ApiObserver {
                override fun onNext(t: Any) {
                    val jsonObject = t as JSONObject
                    try {
                        if (jsonObject.getBoolean("status")) {
                            val data: JSONObject = jsonObject.getJSONObject("data")
                            val keys: MutableIterator<String> = data.keys()
                            // Only the keys of the data object are kept, one date string per key;
                            // their values are not stored.
                            while (keys.hasNext()) {
                                val key: String = keys.next()
                                datesWithPatchNumbers.add(key)
                            }
                            fetched = true
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Timber.d("DatesWithPatchNumbers %s ", datesWithPatchNumbers.toString())
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onComplete() {
                    // Today is stored as fetched only when the response status was true and the
                    // dates were parsed; otherwise the next call requests them again.
                    if (fetched) {
                        daySummaryRepo.setTractorDot(deviceid, year, true, datesWithPatchNumbers)
                    }
                }

                // Errors leave the TractorDot unchanged, so the next call tries again.
                override fun onError(e: Throwable) {}
            }, deviceid, calendar.get(Calendar.YEAR).toString() + "", monthName, dayOfMonth, 6 * 30, getApplication())
        }
    }

    /**
     * Stores fuel under "<deviceId> fuel", for example "12 fuel" for device 12. The Double is
     * narrowed to a Float, so precision beyond Float is lost.
     */
    fun saveFuel(deviceId: Int, fuel: Double) {
        val editor = prefs.edit()
        editor.putFloat(deviceId.toString() + " fuel", fuel.toFloat())
        editor.apply()
    }

    /**
     * Uses the same key pattern as saveFuel with the suffix " speed", and the same narrowing to
     * Float.
     */
    fun saveSpeed(deviceId: Int, speed: Double) {
        val editor = prefs.edit()
        editor.putFloat(deviceId.toString() + " speed", speed.toFloat())
        editor.apply()
    }

    /**
     * Successful responses set the pending count from local notifications, while any error resets
     * it to 0. Both run on the main thread because they use setValue.
     */
    fun fetchPulsingOrders() {
        disposables.add(ApiService.getAllOrders(getApplication())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ orderResponseModel: OrderResponseModel ->
                this.handlePulsingOrders(
                    orderResponseModel
                )
            },
                { err: Throwable -> this.handlePulsingOrdersError(err) })
        )
    }

    /**
     * Builds the click request from the channel and sends it with an empty observer, so the
     * response is ignored. JSON build failures are reported to Crashlytics instead of being
     * thrown.
     */
    fun sendCampaignChannel(channel: BaseCampaignChannel?) {
        try {
            val reqObj = AppRoutes.buildCampaignClickRequest(channel)
            ApiService.sendHandshake(object : ApiObserver {}, getApplication(), reqObj)
        } catch (e: JSONException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun onSummaryLoaded(deviceId: Int) {
    }

    /**
     * Logs a login analytics event with the stored user_name ("0" when absent), the address's
     * admin area and today's date.
     */
    fun sendAdminArea(addressInfo: Address) {
        AnalyticsLogger.logLogin(
            this.getApplication(),
            prefs.getString("user_name", "0"), addressInfo.getAdminArea(), DateUtils.getTodayDate()
        )
    }


    /**
     * Reports the move from the stored old version values to the version values hard-coded here,
     * and returns a MutableLiveData<RequestState> typed as Any, which the caller must cast. The
     * state goes to PROGRESS on subscribe, then to SUCCESSFUL, UNSUCCESSFUL or ERROR.
     */
    fun checkForAppUpdate(context: Context): Any {
        val statusMessage = MutableLiveData<RequestState>()
        var isSuccessful = false
        var message = ""
        val oldVersionCode = prefs.getString("old_version_code", null)
        val oldVersion = prefs.getString("old_version", null)
        val data = JSONObject()
        try {
            data.put("user_id", AppConstants.selectedIndex)
            data.put("new_version", "20.0.5")
            data.put("new_version_code", -1)
            data.put(
                "old_version",
                if (oldVersion == null || oldVersion.isBlank()) null else oldVersion
            )
            data.put(
                "old_version_code",
                if (oldVersionCode == null || oldVersionCode.isBlank()) null else oldVersionCode
            )
            data.put("time_stamp", AppRoutes.getCurrentDateTimeString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiService.logAppUpdate(data, context, object : ApiObserver {
            override fun onNext(t: Any) {
                val jsonObject = t as JSONObject
                isSuccessful = jsonObject.getBoolean("status")
                message = jsonObject.getString("message")
            }

            override fun onSubscribe(d: Disposable) {
                val state = RequestState.PROGRESS
                state.label = "App update..."
                statusMessage.postValue(state)
            }

            override fun onComplete() {
                val state: RequestState
                // The update counts as successful when either the status is true or the message
                // equals "Success" ignoring case. Only then are the new values saved as the old
                // version values for the next report.
                if (isSuccessful || message.equals("Success", true)) {
                    state = RequestState.SUCCESSFUL
                    state.label = "successful"
                    with(UserPreferences) {
                        prefs.putValue(
                            "old_version_code",
                            "-1"
                        )
                        prefs.putValue(
                            "old_version",
                            "20.0.5"
                        )
                    }
                } else {
                    state = RequestState.UNSUCCESSFUL
                    state.label = "unsuccessful"
                }
                statusMessage.postValue(state)
            }

            override fun onError(e: Throwable) {
                val state = RequestState.ERROR
                state.label = e?.message.toString()
                statusMessage.postValue(state)
            }
        })
        return statusMessage
    }
}
