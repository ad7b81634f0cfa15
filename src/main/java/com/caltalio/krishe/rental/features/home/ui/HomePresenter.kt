/*
 * Drives the home screen in three ways: it turns drags on the gauge panel into expand or collapse
 * calls, keeps Firebase value listeners on "devices/" and "references/", and pulls the day
 * summary, day info and patch dates from ApiService into the interactor's storage. All results
 * reach the screen through view and storage through interactor. fetchDaySummaryFromApi chains the
 * rest: a successful response is saved, the shown summary is refreshed from storage, and then
 * fetchDayInfo runs. startListening must precede stopListening, and the first onPanelTouch call
 * fixes the panel bounds.
 */
package com.caltalio.krishe.rental.features.home.ui

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import app.mvp.BasePresenter
import api.ApiObserver
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.PresenceManager
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import errors.ApiException
import logging.Logger
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.krishe.rentalpartner.R
import io.reactivex.rxjava3.disposables.Disposable
import io.realm.RealmList
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class HomePresenter<V : HomeView, I : HomeInteractor>(mvpInteractor: I) : BasePresenter<V, I>(mvpInteractor) {

    /**
     * Assigned together with devicesListener by initFirebaseListeners; stopListening needs these
     * same instances to detach the listeners.
     */
    private var devicesRef: DatabaseReference? = null

    private var referencesRef: DatabaseReference? = null

    private var devicesListener: ValueEventListener? = null

    private var referencesListener: ValueEventListener? = null

    /**
     * Holds the running day summary call from onSubscribe until onComplete or onPause disposes it.
     */
    private var dayInfoDisposable: Disposable? = null

    /**
     * The down time and rawY are captured on ACTION_DOWN and compared on ACTION_UP. touchOffsetY
     * is the gap between the view top and the finger, so moves keep the panel under the same point
     * of the finger.
     */
    private var touchDownTime: Long = 0L
    private var touchDownY: Float = 0.toFloat()
    private var touchOffsetY: Float = 0.toFloat()
    /**
     * Both bounds are captured once, on the first touch, and never updated, so a later change in
     * fuel level does not move panelMaxY.
     */
    private var panelStartY = 0F
    private var panelMaxY = 0F
    private var firstTouch = true
    /**
     * The panel counts as expanded until the first collapse.
     */
    private var panelExpanded = true

    /**
     * Collapsed means the gauge top sits at panelMaxY; updateGauge gets animate false here and
     * true in expandPanel.
     */
    private fun collapsePanel() {
        panelExpanded = false
        view!!.updateGauge(false, panelMaxY)
    }

    /**
     * Always returns true, so the view keeps receiving the rest of the gesture. A true collapse
     * flag collapses the panel whatever the action is.
     */
    fun onPanelTouch(v: View, event: MotionEvent, collapse: Boolean): Boolean {
        val action = event.actionMasked

        if (firstTouch) {
            firstTouch = false
            panelStartY = v.y
            // The drag range is the fuel level minus 10, truncated to an Int: panelStartY 100 and
            // fuel level 57.8 give 100 + 47 = 147.
            panelMaxY = panelStartY + (view!!.getFuelLevel() - 10).toInt()
            Logger.debug("Initial position is %s and max allowed movement is till %s", panelStartY, panelMaxY)
        }
        when {
            collapse -> collapsePanel()
            action == MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
                touchDownY = event.rawY
                touchOffsetY = v.y - event.rawY

            }
            action == MotionEvent.ACTION_UP -> {
                val touchUpTime = System.currentTimeMillis()
                val touchUpY = event.rawY
                // A release within 500 ms counts as a click, and the swipe checks below still run
                // for the same release.
                if (touchUpTime - touchDownTime <= 500) {
                    v.performClick()
                }
                // rawY grows downward, so a negative difference is an upward swipe. A touch down
                // at 800 and up at 550 gives delY 250 with swipingUp true, which expands a
                // collapsed panel. A distance of exactly 200 or 0 matches no branch.
                val delY = Math.abs(touchUpY - touchDownY)

                val swipingUp = touchUpY - touchDownY < 0

                when {
                    delY > 200 && swipingUp && !panelExpanded -> expandPanel()
                    delY > 200 && !swipingUp && panelExpanded -> collapsePanel()
                    // a short drag snaps the panel back to its current state
                    delY < 200 && delY > 0 -> when {
                        panelExpanded -> expandPanel()
                        else -> collapsePanel()
                    }
                }
            }
            action == MotionEvent.ACTION_MOVE -> {
                val newY = event.rawY + touchOffsetY
                // Positions outside (panelStartY, panelMaxY] are dropped rather than clamped, and
                // the zero duration moves the view at once.
                if (newY > panelStartY && newY <= panelMaxY) {
                    v.animate()
                            .y(event.rawY + touchOffsetY)
                            .setDuration(0)
                            .start()
                }
            }
        }

        return true
    }

    /**
     * An ApiException maps to the network error text and any other throwable to the general
     * message; hideLoading runs in both cases.
     */
    private fun showError(e: Throwable) {
        if (e is ApiException) {
            view!!.onError(R.string.network_error)
        } else {
            view!!.onError(R.string.general_error_message)
        }
        view!!.hideLoading()
    }

    /**
     * An empty today, or a null or different lastCall, yields false, so the patch date request
     * goes ahead.
     */
    private fun isApiCalledOn(lastCall: String?, today: String): Boolean {
        return today != "" && today == lastCall
    }

    /**
     * One-element arrays serve as mutable holders shared by onNext and onComplete. A true "status"
     * means "data" is decompressed, and onComplete saves only in that case, under today's Calendar
     * and tractor id 1. A JSONException is passed to onError, which shows the error while a view
     * is attached.
     */
    private fun fetchDayInfo() {
        val isDummyData = booleanArrayOf(false)
        val data = arrayOfNulls<JSONObject>(1)
        if (view != null) {
            ApiService.getDayDetails(object : ApiObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(value: Any) {
                    val jsonObject = value as JSONObject
                    try {
                        isDummyData[0] = jsonObject.getBoolean("status")
                        data[0] = if (isDummyData[0])
                            UtilityFunctions.decompressData(jsonObject.getJSONObject("data"))
                        else
                            jsonObject.getJSONObject("data")
                        Logger.debug("final data\n%s", data[0])
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        onError(e)
                    }

                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        showError(e)
                    }
                }

                override fun onComplete() {
                    if (isDummyData[0])
                        interactor.saveDaySummary(Calendar.getInstance(), data[0], 1)
                }
            }, AppConstants.defaultSpanCount, Calendar.getInstance(), 0, view!!._getApplicationContext()!!, 1)
        } else {
            Logger.info("MVP VIEW IS NULL")
        }
    }

    /**
     * Creates the references and listeners but attaches nothing; startListening adds them.
     */
    private fun initFirebaseListeners(tractor_dpk: Int) {
        val firbaseDatabase = FirebaseDatabase.getInstance("https://fleet-db.example/")
        devicesRef = firbaseDatabase.getReference("devices/")
        devicesListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Each change refreshes the tractor list first. If the view resolves a key that is
                // present with a value, that value is read as a String, decoded by
                // decodeRealtimePayload and passed to showSyncResponse. Otherwise a non-null
                // "realtime" child hands the whole snapshot to onDataChange.
                if (devicesRef != null) {
                    view!!.refreshTractorList()
                    val key = view!!.onDataChangeResolve(dataSnapshot)
                    if (key != null && !TextUtils.isEmpty(key) && dataSnapshot.hasChild(key) && dataSnapshot.child(key).value != null) {
                        val gzippedMsg = dataSnapshot.child(key).value as String?
                        if (gzippedMsg != null) {
                            val decodedBytes = UtilityFunctions.decodeRealtimePayload(gzippedMsg, 25, 20190101000000L)
                            view!!.showSyncResponse(decodedBytes)

                        }
                    } else if (dataSnapshot.hasChild("realtime") && dataSnapshot.child("realtime").value != null) {
                        view!!.onDataChange(dataSnapshot)
                    }
                }
            }

            // A cancelled read still refreshes the tractor list.
            override fun onCancelled(databaseError: DatabaseError) {
                view!!.refreshTractorList()
            }
        }
        referencesRef = firbaseDatabase.getReference("references/")
        referencesListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                Logger.debug("onDataChange: valueEventListenerLatLng $dataSnapshot")
                // Other children under the resolved key are skipped, and an unresolved key leaves
                // the AppConstants values as they were.
                val key = view!!.onDataChangeResolve(dataSnapshot)
                if (key != null && !TextUtils.isEmpty(key) && dataSnapshot.hasChild(key) && dataSnapshot.child(key).value != null) {
                    // The child itself is the snapshot whose "lat" and "lon" children are read.
                    val snapshot = dataSnapshot.child(key)
                    for (snapChild in snapshot.children) {
                        if (snapChild.key == "lat") {
                            val value = snapChild.value as Double?
                            AppConstants.setMinLatitude(value!!)
                        }
                        if (snapChild.key == "lon") {
                            val value = snapChild.value as Double?
                            AppConstants.setMinLongitude(value!!)
                        }
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
    }

    /**
     * Each call builds fresh listeners and overwrites the fields, so every call needs a matching
     * stopListening before the next one; otherwise the earlier listeners stay attached with no
     * field left to remove them.
     */
    fun startListening(tractor_dpk: Int) {
        initFirebaseListeners(tractor_dpk)
        devicesRef!!.addValueEventListener(devicesListener!!)
        referencesRef!!.addValueEventListener(referencesListener!!)
    }

    fun expandPanel() {
        panelExpanded = true
        view!!.updateGauge(true, panelStartY)
    }

    /**
     * Both listeners are assigned together, so checking devicesListener covers the references
     * pair. The fields are kept after removal.
     */
    fun stopListening() {
        if (devicesListener != null) {
            devicesRef!!.removeEventListener(devicesListener!!)
            referencesRef!!.removeEventListener(referencesListener!!)
        }
    }

    /**
     * Initialises presence once, and only when the tractor found for AppConstants.defaultSpanCount
     * has an fb_key. A null simha_tractor throws from the !!, and a missing tractor or key only
     * logs a warning. Once started, later calls just go online again.
     */
    fun initPresence() {
        if (!PresenceManager.isStarted) {
            val rentalTractor = UtilityFunctions.findTractorByDevicePk(AppConstants.defaultSpanCount, view!!.getActivityContext()!!)
            if (rentalTractor != null && rentalTractor.simha_tractor!!.fb_key != null) {
                PresenceManager.init(view!!.getActivityContext()!!)
                PresenceManager.goOnline()
                return
            }
            Logger.warning("Unable to initialise the presence system. RentalTractor or key is null")
        } else {
            PresenceManager.goOnline()
        }
    }

    fun fetchDaySummaryFromApi(ignoreCheck: Boolean, screenName: String) {
        val current = Calendar.getInstance()
        val context = view!!._getApplicationContext()!!
        // fetch only when online and the tractor changed, the last sync is older than five minutes or the check is skipped
        if (!UtilityFunctions.isNetworkConnected(context) || AppConstants.defaultSpanCount == view!!.getTractorPosition()) {
            // For example, online with the same tractor and a last sync 240000 ms ago, ignoreCheck
            // false returns here while ignoreCheck true fetches. When offline, both conditions are
            // true, so it always returns.
            if ((!UtilityFunctions.isNetworkConnected(context) || getMillisSinceLastSync(context) <= 300000L) &&
                    (!UtilityFunctions.isNetworkConnected(context) || !ignoreCheck))
                return
        }
        // Written by onNext and read by onComplete.
        val dataIsNew = booleanArrayOf(false)
        val data = arrayOfNulls<JSONObject>(1)


        ApiService.getDaySummary(object : ApiObserver {
            // View updates and the sync time are written only while a view is attached, but the
            // save below runs either way. Data without "computation_id" goes to updateDayPatches
            // and other data to saveDaySummary. The save happens before refreshDaySummary reads it
            // back, and fetchDayInfo follows.
            override fun onComplete() {
                if (view != null) {
                    view!!.setSelectedTractor(view!!.getSelectedTractorId())
                    view!!.showPage(View.GONE)
                    interactor.saveLastSyncTime()
                }
                Logger.debug("V3 N Complete - day Summary")
                if (dayInfoDisposable != null) {
                    if (!dayInfoDisposable!!.isDisposed) {
                        dayInfoDisposable!!.dispose()
                    }
                }
                if (dataIsNew[0]) {
                    val dataObject = data[0]!!
                    if (!dataObject.has("computation_id")) {
                        val calendar = Calendar.getInstance()
                        UtilityFunctions.updateDayPatches(data[0]!!, calendar)
                    } else {
                        UtilityFunctions.saveDaySummary(data[0]!!, Calendar.getInstance())
                    }
                    refreshDaySummary()
                    fetchDayInfo()
                }
            }

            override fun onNext(o: Any) {
                val response = o as JSONObject
                try {
                    dataIsNew[0] = response.getBoolean("status")
                    data[0] = response.getJSONObject("data")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Resetting the flag makes onComplete skip the save when "data" cannot be read
                    // after "status" was true.
                    dataIsNew[0] = false
                    onError(e)
                }

            }

            override fun onSubscribe(d: Disposable) {
                // VISIBLE shows the loading state for the duration of the call, and onComplete and
                // onError return it to GONE.
                view!!.showPage(View.VISIBLE)
                dayInfoDisposable = d
            }

            // The last sync time is left unchanged on failure.
            override fun onError(e: Throwable) {
                if (view != null) {
                    view!!.showPage(View.GONE)
                    Logger.error(e,"V3 Error in Summary day call %s", e.message)
                    view!!.showError(e)
                }
            }
        }, AppConstants.defaultSpanCount, current, 0, view!!._getApplicationContext()!!, !ignoreCheck, screenName)
    }

    fun fetchPatchDates() {
        // Runs first because the !! on getTractorDot needs a row for the selected tractor.
        interactor.removeTrip(view!!.getSelectedTractorId())
        val dot = interactor.getTractorDot(view!!.getSelectedTractorId())!!

        val isApiCallFor60Days = dot.isApiCallFor60Days
        val lastApiCall = dot.lastApiCall
        val current = Calendar.getInstance()
        // Calendar months are zero-based, hence the + 1. Month and day are zero-padded, so month 3
        // and day 5 become "03" and "05" in today's year-month-day string.
        var strMonth = "" + (current.get(Calendar.MONTH) + 1)
        var strYear = "" + (current.get(Calendar.YEAR))
        var strDate = "" + current.get(Calendar.DAY_OF_MONTH)

        if (current.get(Calendar.MONTH) + 1 < 10)
            strMonth = "0$strMonth"
        if (current.get(Calendar.DAY_OF_MONTH) < 10)
            strDate = "0$strDate"

        val today = "$strYear-$strMonth-$strDate"

        // The count request is skipped only when the 60-day flag is set and the last call was
        // today.
        if (!isApiCallFor60Days || !isApiCalledOn(lastApiCall, today)) {
            val datesWithPatches = RealmList<String>()
            ApiService.fetchDataCount(object : ApiObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(result: Any) {

                    try {
                        val jsonResponse = result as JSONObject
                        val isSuccess = jsonResponse.getBoolean("status")
                        if (isSuccess) {

                            val data = jsonResponse.getJSONObject("data")
                            // Only the keys of "data" are kept, one entry each; their values are
                            // ignored. A false status or a JSONException leaves the list empty or
                            // partly filled.
                            val datesWithPatchNumbers = data.keys()
                            while (datesWithPatchNumbers.hasNext()) {
                                val datewithpatch = datesWithPatchNumbers.next()
                                datesWithPatches.add(datewithpatch)
                            }

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    Logger.debug("DatesWithPatchNumbers %s ", datesWithPatches.toString())
                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        view!!.showError(e)
                    }
                }

                override fun onComplete() {
                    if (view != null) {
                        // Records today as the last call and sets the 60-day flag under
                        // AppConstants.defaultSpanCount, while the request itself used the
                        // selected tractor id.
                        interactor.syncTrip(AppConstants.defaultSpanCount, today, true, datesWithPatches)
                    }
                }
            }, view!!.getSelectedTractorId(), "" + current.get(Calendar.YEAR), strMonth, strDate, 180, view!!._getApplicationContext()!!)
        }
    }

    fun refreshDaySummary() {
        // Skipped while HomeActivity.onboardingRunning is set. The lookup key is the formatted
        // date, a space and the selected tractor id.
        if (!HomeActivity.onboardingRunning && view != null) {
            val current = Calendar.getInstance()
            val daySummaryKey = TimeUtils2.formatDateTrimmed(current[Calendar.YEAR], current[Calendar.MONTH], current[Calendar.DAY_OF_MONTH])
            val activeDaySummary = interactor.getDaySummary(daySummaryKey + " " + view!!.getSelectedTractorId())
            view!!.updateDaySummary(activeDaySummary)
        }
    }

    /**
     * Each setter below writes under the selected tractor id. A meter reading goes through
     * saveFuel, a note through saveLastSeen, engine hours through saveSpeed and status through
     * saveStatus, so they land under the "fuel", "lastseen", "speed" and "status" keys.
     */
    fun saveMeterReading(reading: Double) {
        interactor.saveFuel(view!!.getSelectedTractorId(), reading)
    }

    fun saveNote(note: String) {
        interactor.saveLastSeen(view!!.getSelectedTractorId(), note)
    }

    fun saveEngineHours(engineHours: Double) {
        interactor.saveSpeed(view!!.getSelectedTractorId(), engineHours)
    }

    fun saveStatus(statusInfo: String) {
        interactor.saveStatus(view!!.getSelectedTractorId(), statusInfo)
    }

    fun clearCachedData() {
        interactor.clearAll()
    }

    fun showDummySummary() {
        // Shows the summary stored under a fixed key instead of today's.
        val daySummary = interactor.getDaySummary("2018-08-12 201")
        view!!.updateDaySummary(daySummary)
    }

    private fun getMillisSinceLastSync(context: Context): Long {
        val currentTimeStamp = System.currentTimeMillis()
        val sharedPreference = context.getSharedPreferences(
                "com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        // With no recorded sync, the default 0 gives the full current epoch time, far above the
        // 300000 ms limit, so the first fetch is not throttled.
        val lastSyncTimeStamp = sharedPreference.getLong("last_sync_day_info", 0)
        return currentTimeStamp - lastSyncTimeStamp
    }

    // status flags are read from the end of the character array
    fun getStatusText(status: CharArray): String {
        var statusText = ""
        // With "0101", the last char is '1', the third from the end is '1' and the fourth from the
        // end is '0', giving on_haulage; any last char other than '1' gives off. Once the first
        // two flags are '1', the array needs at least four chars.
        if (status[status.size - 1] == '1') {
            statusText = if (status[status.size - 3] == '1') {
                if (status[status.size - 4] == '1') view!!.getString(R.string.on_job) else view!!.getString(R.string.on_haulage)
            } else
                view!!.getString(R.string.idle)
        } else {
            statusText = view!!.getString(R.string.off)
        }
        return statusText
    }

    override fun onPause() {
        // Only the day summary call is disposed here; the day info and patch date calls keep
        // running.
        if (dayInfoDisposable != null && !dayInfoDisposable!!.isDisposed) {
            dayInfoDisposable!!.dispose()
        }
    }
}
