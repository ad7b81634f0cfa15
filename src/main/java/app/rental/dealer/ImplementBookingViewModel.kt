/*
 * Backs the dealer booking form: it checks whether a phone number belongs to a KSK user, tracks
 * which form sections are shown, maps pricing units to indexes, and sends new or edited orders to
 * the server. Each order request writes a successful result to the local order table inside the
 * stream, before switching to the main thread, and only then reports through LiveData. A new order
 * signals success by publishing the returned OrderItem; an edit signals it with a message text.
 * Both start by setting message to "submitting..." and end with an error text on failure.
 */
package app.rental.dealer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.dao.OrderItemDao
import app.implement.dao.TractorImplementDao
import app.remote2.ApiService
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.models.KSKUserResponse
import com.caltalio.krishe.rental.models.ModifyOrderResponse
import com.caltalio.krishe.rental.models.OrderItem
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ImplementBookingViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: TractorImplementDao
    private val orderDao: OrderItemDao

    /**
     * Holds "init", "yes", "no" or an error text. Only "yes" makes kskInstalledLiveData true.
     */
    private val userCheckResult = MutableLiveData("init")
    private val userName = MutableLiveData("")
    private val message = MutableLiveData("init")

    /**
     * Index meaning follows getPricingUnit: 0 day, 1 hour, 2 acre.
     */
    var pricingType = MutableLiveData(0)
    var implementSelected = MutableLiveData(false)
    var durationVisible = MutableLiveData(false)
    var areaVisible = MutableLiveData(false)
    var priceVisible = MutableLiveData(false)

    private val orderItem = MutableLiveData<OrderItem>()
    /**
     * Both lookup flags turn true in lookupUser and back to false on either outcome in
     * onUserResponse or onUserError.
     */
    private val phoneLookupLoading = MutableLiveData(false)
    private val phoneLookupBusy = MutableLiveData(false)

    val userNameData: LiveData<String> = userName
    val userCheckResultData: LiveData<String> = userCheckResult
    val messageData: LiveData<String> = message
    val orderItemData: LiveData<OrderItem> = orderItem
    var phoneLookupLoadingData: LiveData<Boolean> = phoneLookupLoading
    var phoneLookupBusyData: LiveData<Boolean> = phoneLookupBusy

    // Read as fields by the booking form binding (databinding/RealtimeView): the customer has the KSK app when the
    // phone lookup answered "yes"; the booking dates can be picked once an implement is chosen.
    @JvmField val kskInstalledLiveData: LiveData<Boolean> = userCheckResult.map { it == "yes" }
    /**
     * This is the same LiveData object as implementSelected, so the calendar becomes enabled when
     * selectImplement runs.
     */
    @JvmField val isCalendarEnabledLiveData: LiveData<Boolean> = implementSelected

    /**
     * Each read calls the DAO again rather than caching one LiveData.
     */
    val implementList: LiveData<List<TractorImplement>>
        get() = repository.getImplements()

    private val disposables = CompositeDisposable()

    init {
        repository = AppDatabase.getDatabase(application).tractorImplementDao()
        orderDao = AppDatabase.getDatabase(application).orderItemDao()
    }

    /**
     * Going back to "init" turns kskInstalledLiveData false. The lookup loading flags are left as
     * they are.
     */
    fun resetStatus() {
        userCheckResult.setValue("init")
        userName.setValue("")
    }

    /**
     * Sets three flags to true and leaves priceVisible unchanged.
     */
    fun selectImplement(implement: TractorImplement?) {
        implementSelected.value = true
        durationVisible.value = true
        areaVisible.value = true
    }

    fun setPricingType(index: Int) {
        pricingType.value = index
    }

    /**
     * The request body is built field by field. The tractor and implement ids are sent only when
     * they are non-zero, so an order for just one of them omits the other key.
     */
    fun submitOrder(orderItem: OrderItem?) {
        message.value = "submitting..."

        try {
            val params = JSONObject()
            if (orderItem!!.tid != 0L) {
                params.put("tractor_fk_id", orderItem.tid)
            }
            if (orderItem.implementId != 0L) {
                params.put("implement_fk_id", orderItem.implementId)
            }
            params.put("farmer_name", orderItem.farmerName)
            params.put("farmer_phone", orderItem.phoneNumber)
            params.put("village", orderItem.village)
            params.put("distance_from_home", orderItem.distanceFromVillage)
            params.put("start_date", orderItem.startDate)
            params.put("start_time", orderItem.time)
            params.put("duration", orderItem.timePeriod)
            params.put("area", orderItem.area)
            params.put("bill_amount", orderItem.billAmount)
            params.put("remind_at", orderItem.remindAt)
            // Marks every order created here as coming from the dealer side.
            params.put("source", "dealer")

            params.put("pricing_type", orderItem.pricingType)

            params.put("end_date", orderItem.endDate)
            params.put("category", orderItem.category)
            params.put("assigned_re_phone", orderItem.assignedRePhone)
            params.put("assigned_re_name", orderItem.assignedReName)
            // The system order id is sent only when it is non-empty, and it is sent as a number,
            // so the string has to be a decimal integer.
            if (orderItem.systemOrderId?.isNotEmpty() ?: false) {
                params.put("system_order_id", orderItem.systemOrderId!!.toLong())
            }

            // Send the order to the server; it is saved locally on success
            disposables.add(
                ApiService.modifyOrder(getApplication(), params)
                    .doOnNext { orderItemResponse: ModifyOrderResponse -> saveOrderLocally(orderItemResponse) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { orderItemResponse: ModifyOrderResponse -> onOrderUpdateResponse(orderItemResponse) },
                        { throwable -> onOrderUpdateError(throwable) })
            )
        } catch (e: JSONException) {
            // If building the body fails, no request is sent and the message stays
            // "submitting...".
            e.printStackTrace()
        }
    }

    /**
     * Sets both busy flags before the request goes out, so the form can block repeat lookups until
     * an answer or an error clears them.
     */
    fun lookupUser(phone: String?) {
        try {
            val params = JSONObject()
            params.put("phone", phone)

            phoneLookupLoading.value = true
            phoneLookupBusy.value = true
            disposables.add(
                ApiService.checkKskUser(getApplication(), params)
                    .doOnNext { kskUserResponse: KSKUserResponse -> ignoreUserResponse(kskUserResponse) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { kskUserResponse: KSKUserResponse -> onUserResponse(kskUserResponse) },
                        { throwable -> onUserError(throwable) })
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun updateOrder(orderItem: OrderItem?) {
        message.value = "submitting..."

        try {
            // Unlike submitOrder, the body is the whole OrderItem serialized by Gson, so the keys
            // come from how Gson names its fields. The zero-implement check then removes the
            // implement key, and a non-zero tid is written over whatever Gson produced.
            val params = JSONObject(Gson().toJson(orderItem))
            if (orderItem!!.implementId == 0L) {
                params.remove("implement_fk_id")
            }
            if (orderItem.tid != 0L) {
                params.put("tractor_fk_id", orderItem.tid)
            }
            // Send the update to the server; it is saved locally on success
            disposables.add(
                ApiService.updateOrder(getApplication(), params, orderItem.id.toString())
                    .doOnNext { orderItemResponse: ModifyOrderResponse -> updateOrderLocally(orderItemResponse) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { orderItemResponse: ModifyOrderResponse -> onOrderUpdated(orderItemResponse) },
                        { throwable -> onOrderUpdateFailed(throwable) })
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Mapping pricing unit string to its index
    fun unitToIndex(unit: String?): Int {
        // Examples: "hour" gives 1, null gives 2 (acre), and an unknown unit such as "week" gives
        // 0 (day).
        return when (unit) {
            "day" -> 0
            "hour" -> 1
            "acre" -> 2
            null -> 2
            else -> 0
        }
    }

    // Mapping index to pricingUnit string for order
    fun getPricingUnit(): String {
        // An index outside 0–2 or an unset value both give "acre", so this is not the exact
        // inverse of unitToIndex, which sends unknown units to day.
        val pt = pricingType.value
        return if (pt != null) {
            when (pt) {
                0 -> "day"
                1 -> "hour"
                2 -> "acre"
                else -> "acre" // fallback
            }
        } else {
            "acre"
        }
    }

    /**
     * Inserts for a new order, while updateOrderLocally updates an existing row. Both store the
     * pack() form of the order the server returned.
     */
    private fun saveOrderLocally(orderItemResponse: ModifyOrderResponse) {
        if (orderItemResponse.isSuccessful) {
            orderDao.insertOrderItem(orderItemResponse.orderItem!!.pack())
        }
    }

    private fun updateOrderLocally(orderItemResponse: ModifyOrderResponse) {
        if (orderItemResponse.isSuccessful) {
            orderDao.updateOrderItem(orderItemResponse.orderItem!!.pack())
        }
    }

    /**
     * On success the message is left at "submitting..."; observers learn that a new order
     * succeeded from orderItemData instead.
     */
    private fun onOrderUpdateResponse(orderItemResponse: ModifyOrderResponse) {
        if (orderItemResponse.isSuccessful) {
            orderItem.value = orderItemResponse.orderItem
        } else {
            message.value = orderItemResponse.message
        }
    }

    /**
     * Edits report success through the message text, unlike new orders.
     */
    private fun onOrderUpdated(orderItemResponse: ModifyOrderResponse) {
        if (orderItemResponse.isSuccessful) {
            message.value = "successfully updated"
        } else {
            message.value = orderItemResponse.message
        }
    }

    /**
     * The flags are cleared first on every path. A server-side failure sets a text other than
     * "yes", so kskInstalledLiveData turns false and the name is emptied.
     */
    private fun onUserResponse(kskUserResponse: KSKUserResponse) {
        phoneLookupLoading.value = false
        phoneLookupBusy.value = false
        if (kskUserResponse.isSuccessful) {
            userCheckResult.value = if (kskUserResponse.data!!.isResult) "yes" else "no"
            userName.value = kskUserResponse.data!!.re_name
        } else {
            userCheckResult.value = "Something went wrong"
            userName.value = ""
        }
    }

    /**
     * A transport error ends in the same state as a failed response, except for the message text.
     */
    private fun onUserError(throwable: Throwable) {
        phoneLookupLoading.value = false
        phoneLookupBusy.value = false
        Timber.d("Error data: %s", throwable.message)
        userCheckResult.value = "Some error occurred"
        userName.value = ""
    }

    /**
     * The response is handled only in onUserResponse on the main thread; this step writes nothing.
     */
    private fun ignoreUserResponse(kskUserResponse: KSKUserResponse) {

    }

    /**
     * Failure handler for updateOrder; onOrderUpdateError is the matching handler for submitOrder,
     * and both set the same text.
     */
    private fun onOrderUpdateFailed(throwable: Throwable) {
        Timber.d("error data: %s", throwable.message)
        message.value = "Some error occurred"
    }

    private fun onOrderUpdateError(throwable: Throwable) {
        Timber.d("Error data: %s", throwable.message)
        message.value = "Some error occurred"
    }

    /**
     * Disposing cancels requests still in flight, so late responses neither write to the database
     * nor touch the LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose() //dispose all observers on clearing
    }
}
