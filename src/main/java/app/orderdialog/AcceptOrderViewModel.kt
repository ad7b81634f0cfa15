/*
 * Holds the state behind AcceptOrderDialog. It checks a phone number with ApiService.checkKskUser
 * and submits the accepted order with ApiService.addOrder, exposing the results as string and
 * boolean LiveData. Requests run on the IO scheduler and are collected in one CompositeDisposable
 * that is disposed in onCleared. A successful submission posts a status starting with
 * ProgressStatus.SUCCESSFULLY and stores the returned order through OrderItemDao.
 * removeNotification moves the matching Realm notification into DeletedNotifs.
 */
package app.orderdialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dao.OrderItemDao
import app.remote2.ApiService

import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.DBModels.DeletedNotifs
import com.caltalio.krishe.rental.DBModels.NotificationCenter
import com.caltalio.krishe.rental.models.KSKUserResponse
import com.caltalio.krishe.rental.models.ModifyOrderResponse
import com.caltalio.krishe.rental.models.OrderItem
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AcceptOrderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Phone check outcome: "init" initially and after a reset, "yes" or "no" from the server, or
     * an error message. The dialog derives phoneVerified from it.
     */
    private val checkResult: MutableLiveData<String> = MutableLiveData("init")
    private val reName: MutableLiveData<String> = MutableLiveData("")
    private val checkInProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    private val reNameInProgress: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Holds a ProgressStatus constant or a result message; the dialog reacts to it by prefix.
     */
    private var orderStatus: MutableLiveData<String> = MutableLiveData(ProgressStatus.INIT)
    /**
     * Public field that the dialog's checkResult observer sets.
     */
    @JvmField
    var phoneVerified: MutableLiveData<Boolean> = MutableLiveData(false)

    private var checkResultData: LiveData<String> = checkResult
    private var reNameData: LiveData<String> = reName

    /** Used to set the show progress for each field */
    @JvmField
    var checkInProgressData: LiveData<Boolean> = checkInProgress
    @JvmField
    var reNameInProgressData: LiveData<Boolean> = reNameInProgress

    private val orderDao: OrderItemDao
    private val disposables: CompositeDisposable

    // -------------- API Responses handlers
    private val ignoreCheckResponse: (KSKUserResponse) -> Unit = { }
    /**
     * Runs on the main thread because it is subscribed after observeOn, so value can be set
     * directly. A successful response maps isResult to "yes" or "no" and passes on the server's
     * re_name, which the dialog writes into its reName field when it is non-empty.
     */
    private val onCheckSuccess: (KSKUserResponse) -> Unit = {
        checkInProgress.value = false
        reNameInProgress.value = false
        if (it.isSuccessful) {
            checkResult.value = if (it.data!!.isResult) "yes" else "no"
            reName.value = it.data!!.re_name
        } else {
            checkResult.value = "Something went wrong"
            reName.value = ""
        }
    }
    private val onCheckError: (throwable: Throwable) -> Unit = {
        checkInProgress.value = false
        reNameInProgress.value = false
        Timber.d("Error data: %s", it.message)
        checkResult.value = "Some error occurred"
        reName.value = ""
    }

    private val ignoreOrderResponse: (ModifyOrderResponse) -> Unit = { }
    /**
     * Runs inside doOnNext, before observeOn, so it executes on the IO thread. That is why the
     * status uses postValue and why the database insert happens off the main thread. The order
     * returned by the server is packed and inserted locally.
     */
    private val onOrderAdded: (ModifyOrderResponse) -> Unit = {
        if (it.isSuccessful) {
            orderStatus.postValue("successfully added you order")
            // add the order to database
            orderDao.insertOrderItem(it.orderItem!!.pack())
        } else orderStatus.postValue(it.message)
    }

    /**
     * Delivered after observeOn on the main thread, so value is set directly; this text starts
     * with no ProgressStatus prefix, so the dialog shows it as a toast.
     */
    private val onOrderError: (throwable: Throwable) -> Unit = {
        Timber.d("error data: %s", it.message)
        orderStatus.value = "some error occurred"
    }

    // ------------- Methods

    fun submitOrder(orderItem: OrderItem?) {
        // Set first so the dialog shows its progress dialog before the request starts.
        orderStatus.value = ProgressStatus.SUBMITTING
        try {
            val jsonObject = JSONObject().apply {
                // A tid or implementId of 0 is treated as unset and left out of the body;
                // system_order_id is likewise sent only when present.
                if (orderItem!!.tid != 0L)
                    put("tractor_fk_id", orderItem.tid)
                if (orderItem.implementId != 0L)
                    put("implement_fk_id", orderItem.implementId)
                put("farmer_name", orderItem.farmerName)
                put("farmer_phone", orderItem.phoneNumber)
                put("village", orderItem.village)
                put("area", orderItem.area)
                put("start_date", orderItem.startDate)
                put("start_time", orderItem.time)
                put("bill_amount", orderItem.billAmount)
                put("duration", orderItem.timePeriod)
                put("source", orderItem.source)
                put("remind_at", orderItem.remindAt)
                put("assigned_re_phone", orderItem.assignedRePhone)
                put("assigned_re_name", orderItem.assignedReName)
                if (orderItem.systemOrderId != null)
                    put("system_order_id", orderItem.systemOrderId!!.toLong())
            }
            // subscribeOn places the request on the IO scheduler. The subscribe onNext does
            // nothing because onOrderAdded already handled the response in doOnNext.
            disposables.add(
                ApiService.addOrder(
                    getApplication(),
                    jsonObject
                )
                    .doOnNext(this.onOrderAdded)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        ignoreOrderResponse,
                        onOrderError
                    )
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun verifyPhone(phone: String?) {
        try {
            val jsonObject = JSONObject().apply {
                put("phone", phone)
            }
            // Both progress flags are raised before the request and cleared in either handler.
            checkInProgress.value = true
            reNameInProgress.value = true
            disposables.add(
                ApiService.checkKskUser(
                    getApplication(),
                    jsonObject
                )
                    .doOnNext(this.ignoreCheckResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        onCheckSuccess,
                        onCheckError
                    )
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels in-flight requests, so their handlers stop updating LiveData once the
        // view model is gone.
        disposables.dispose()
    }

    fun removeNotification(pk: String?) {
        // In one transaction, the notification whose backendId equals pk is recorded in
        // DeletedNotifs under the same id, with its timestamp when present, and then deleted. The
        // lookup first avoids creating a second DeletedNotifs with an existing id, since
        // createObject with a taken primary key fails.
        Realm.getDefaultInstance().executeTransaction { realm: Realm ->
            val not = realm.where(NotificationCenter::class.java)
                .equalTo("backendId", pk)
                .findFirst()
            if (not != null) {
                Timber.d("Deleting %s", not)
                val deleted = realm.where(DeletedNotifs::class.java)
                    .equalTo("id", not.backendId)
                    .findFirst()
                if (deleted == null) {
                    val deletedNotifs = realm.createObject(DeletedNotifs::class.java, not.backendId)
                    not.timeStamp?.let { deletedNotifs.time_stamp = it }
                }
                not.deleteFromRealm()
            }
        }
    }

    fun getReNameData(): LiveData<String> {
        return reNameData
    }

    fun getOrderStatus(): MutableLiveData<String> {
        return orderStatus
    }

    fun getCheckResultData(): LiveData<String> {
        return checkResultData
    }

    /**
     * Returning checkResult to "init" makes the dialog set phoneVerified to false; the empty
     * reName leaves the typed name untouched.
     */
    fun resetState() {
        checkResult.value = "init"
        reName.value = ""
    }

    /**
     * The dialog compares these with startsWith, so a message only needs to begin with the
     * constant to count.
     */
    object ProgressStatus {
        const val INIT = "init"
        const val SUBMITTING = "submitting"
        const val SUCCESSFULLY = "successfully"
    }

    /**
     * Runs after the property initializers above. The handlers that use orderDao run only once a
     * request completes, by which time it is set.
     */
    init {
        orderDao = AppDatabase.getDatabase(application)
            .orderItemDao()
        disposables = CompositeDisposable()
    }
}
