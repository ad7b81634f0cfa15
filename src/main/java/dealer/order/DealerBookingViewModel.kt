/*
 * Drives a dealer booking form: it keeps the chosen pricing unit as an index, exposes the dealer's
 * implements from the local database, and sends new or edited bookings to the server. Both submit
 * methods flatten a DealerOrderItem into the same JSON body and call ApiService on an io thread.
 * In doOnSuccess they write the server's saved item to the DealerDao, then report the outcome on
 * the main thread through statusMessage. The screen observes the getters' LiveData, and every
 * request is held in one CompositeDisposable that is cleared in onCleared.
 */
package dealer.order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.dealer.dao.DealerDao
import app.remote2.ApiService
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.dealer.data.remote.responses.DealerOrderItemResponse
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.schedulers.Schedulers

class DealerBookingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts at "init" so an observer can tell the first emission from a real submit state such as
     * "submitting...", a server message or "Some error occurred".
     */
    private val statusMessage = MutableLiveData<String>("init")
    private val orderItem = MutableLiveData<DealerOrderItem>()
    /**
     * Holds the pricing unit position: 0 is day, 1 is hour and 2 is acre, as unitToIndex and
     * getUnit map it.
     */
    private var unitIndex = MutableLiveData(0)
    private var isLoading = MutableLiveData(false)
    private var isSaving = MutableLiveData(false)
    private var isDeleting = MutableLiveData(false)
    /**
     * Read-only views of the two mutable fields, handed out by the getters so callers cannot push
     * values into them.
     */
    private var statusLiveData: LiveData<String> = statusMessage
    private var orderItemLiveData: LiveData<DealerOrderItem> = orderItem
    private val dealerOrderDao: DealerDao =
        AppDatabase.getDatabase(application).dealerDao()
    private val disposables = CompositeDisposable()

    /**
     * Sets the loading, saving and deleting flags to true together.
     */
    fun resetLoading(implement: DealerImplement?) {
        isLoading.value = true
        isSaving.value = true
        isDeleting.value = true
    }

    fun setUnitIndex(index: Int) {
        unitIndex.value = index
    }

    /**
     * Any unit other than "hour" or "acre", including null, falls back to 0, the same as "day";
     * for example "acre" gives 2.
     */
    fun unitToIndex(unit: String?): Int {
        var index = 0
        when (unit) {
            "hour" -> index = 1
            "acre" -> index = 2
            "day" -> index = 0
        }
        return index
    }

    /**
     * Reverses unitToIndex but defaults the other way: 0 gives "day", 1 gives "hour", and 2, any
     * other number or a null value gives "acre", so unitToIndex("acre") = 2 maps back to "acre".
     */
    fun getUnit(): String {
        var unit = "acre"
        when (unitIndex.value) {
            0 -> unit = "day"
            1 -> unit = "hour"
        }
        return unit
    }

    fun getDealerImplements(): LiveData<List<DealerImplement>> {
        return dealerOrderDao.observeAllImplements()
    }

    /**
     * Creates a booking: the status becomes "submitting..." first, and on success the saved item
     * is stored locally and emitted through getOrderItemLiveData, while failures only change the
     * status text.
     */
    fun submitBooking(dealerOrderItem: DealerOrderItem) {
        statusMessage.value = "submitting..."
        val jsonObject = JSONObject()
        try {
            jsonObject.put("dealer_id", dealerOrderItem.dealerId)
            jsonObject.put("user_name", dealerOrderItem.userName)
            jsonObject.put("user_phone", dealerOrderItem.userPhone)
            // implement_fk is left out entirely when the id is 0 or negative, so a booking with no
            // chosen implement sends no such key.
            if (dealerOrderItem.implementId > 0L) {
                jsonObject.put("implement_fk", dealerOrderItem.implementId)
            }
            jsonObject.put("start_ts", dealerOrderItem.startTimestamp)
            jsonObject.put("start_date", dealerOrderItem.startDate)
            jsonObject.put("duration", dealerOrderItem.duration)
            jsonObject.put("area", dealerOrderItem.area)
            jsonObject.put("bill_amount", dealerOrderItem.billAmount)
            jsonObject.put("remind_at", dealerOrderItem.remindAt)
            jsonObject.put("pricing_type", dealerOrderItem.pricingType)
            jsonObject.put("end_date", dealerOrderItem.endDate)
            // JSONObject.put with a null value would drop the key, so JSONObject.NULL is used to
            // send order_id as an explicit JSON null.
            jsonObject.put(
                "order_id",
                if (dealerOrderItem.orderId == null) JSONObject.NULL else dealerOrderItem.orderId
            )
            disposables.add(
                ApiService.bookDealerImplement(getApplication(), jsonObject)
                    .doOnSuccess { response ->
                        if (response.isSuccessful) {
                            val dealerOrderItemSaved: DealerOrderItem = response.dealerOrderItem!!
                            dealerOrderDao.insertOrderItem(dealerOrderItemSaved)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ bookingResponse: DealerOrderItemResponse ->
                        if (bookingResponse.isSuccessful) {
                            orderItem.setValue(bookingResponse.dealerOrderItem)
                        } else {
                            statusMessage.setValue(bookingResponse.message)
                        }
                    },
                        { error: Throwable? ->
                            Logger.log("error data: %s", error!!.message)
                            statusMessage.setValue("Some error occurred")
                        })
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Updates an existing booking: it sends the same body as submitBooking with the item's id in
     * the request, and the returned item replaces the local row through updateOrderItem. Success
     * is reported only as the status "success", and orderItem is left unchanged.
     */
    fun submitOrder(dealerOrderItem: DealerOrderItem) {
        statusMessage.value = "submitting..."
        val jsonObject = JSONObject()
        try {
            jsonObject.put("dealer_id", dealerOrderItem.dealerId)
            jsonObject.put("user_name", dealerOrderItem.userName)
            jsonObject.put("user_phone", dealerOrderItem.userPhone)
            if (dealerOrderItem.implementId > 0L) {
                jsonObject.put("implement_fk", dealerOrderItem.implementId)
            }
            jsonObject.put("start_ts", dealerOrderItem.startTimestamp)
            jsonObject.put("start_date", dealerOrderItem.startDate)
            jsonObject.put("duration", dealerOrderItem.duration)
            jsonObject.put("area", dealerOrderItem.area)
            jsonObject.put("bill_amount", dealerOrderItem.billAmount)
            jsonObject.put("remind_at", dealerOrderItem.remindAt)
            jsonObject.put("pricing_type", dealerOrderItem.pricingType)
            jsonObject.put("end_date", dealerOrderItem.endDate)
            jsonObject.put(
                "order_id",
                if (dealerOrderItem.orderId == null) JSONObject.NULL else dealerOrderItem.orderId
            )
            disposables.add(
                ApiService.updateDealerBooking(
                    getApplication(),
                    jsonObject,
                    dealerOrderItem.id.toString()
                )
                    .doOnSuccess { response ->
                        if (response.isSuccessful) {
                            val dealerOrderItemSaved: DealerOrderItem = response.dealerOrderItem!!
                            dealerOrderDao.updateOrderItem(dealerOrderItemSaved)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ bookingResponse: DealerOrderItemResponse ->
                        if (bookingResponse.isSuccessful) {
                            statusMessage.setValue("success")
                        } else {
                            statusMessage.setValue(bookingResponse.message)
                        }
                    },
                        { error: Throwable? ->
                            Logger.log("error data: %s", error!!.message)
                            statusMessage.setValue("Some error occurred")
                        })
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun getStatusLiveData(): LiveData<String> {
        return statusLiveData
    }

    fun getOrderItemLiveData(): LiveData<DealerOrderItem> {
        return orderItemLiveData
    }

    fun getUnitIndexLiveData(): MutableLiveData<Int> {
        return unitIndex
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return isLoading
    }

    /**
     * Returns the isDeleting flag.
     */
    fun getCompletedLiveData(): MutableLiveData<Boolean> {
        return isDeleting
    }

    fun getSavingLiveData(): MutableLiveData<Boolean> {
        return isSaving
    }

    /**
     * Clearing the disposables disposes any request still in flight, so its response is no longer
     * delivered to this ViewModel's callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        disposables?.clear()
    }
}
