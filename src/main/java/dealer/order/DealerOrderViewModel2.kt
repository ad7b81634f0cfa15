/*
 * Backs a dealer's order list filtered by start date, plus the update, cancel and complete actions
 * on one order. A date set through setSelectedDate or selectDate drives ordersByDate, which
 * switches to a DAO query for orders whose start date begins with that date. Each action calls
 * ApiService on an io thread, updates the local row in doOnSuccess and posts a status text. The
 * screen reads outcomes from getStatusMessage rather than from return values. Pending requests
 * share one CompositeDisposable that is cleared in onCleared.
 */
package dealer.order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.dealer.dao.DealerDao
import app.remote2.ApiService
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.dealer.data.remote.responses.DealerOrderItemResponse
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem
import com.caltalio.krishe.rental.models.GenericAPIResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import json.JsonParser
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.schedulers.Schedulers

class DealerOrderViewModel2(application: Application) : AndroidViewModel(application) {
    /**
     * Source for ordersByDate; switchMap runs no query until a value is set here.
     */
    private val selectedDate = MutableLiveData<String>()
    private var statusMessage = MutableLiveData<String>("init");
    private val dealerOrderDao: DealerDao =
        AppDatabase.getDatabase(application).dealerDao()
    private val disposables =
        CompositeDisposable()

    fun setSelectedDate(date: String?) {
        selectedDate.value = date
    }

    /**
     * Each read builds a new switchMap LiveData, so a caller should observe one instance rather
     * than reading the property again. A date "D" becomes the pattern "D%", passed to
     * observeOrdersLike.
     */
    val ordersByDate: LiveData<List<DealerOrderItem>>
        get() = selectedDate.switchMap { startDate ->
            dealerOrderDao.observeOrdersLike(
                "$startDate%"
            )
        }

    fun getDealerImplements(): LiveData<List<DealerImplement>> {
        return dealerOrderDao.observeAllImplements()
    }

    /**
     * Calls the DAO synchronously on the caller's thread, unlike the LiveData queries.
     */
    val dates: List<String?>
        get() {
            val dates = dealerOrderDao.getActiveStartDates()
            return dates
        }

    /**
     * Requires a non-null date. The DAO's findEarliestStartDate result, not the argument, becomes
     * the selected date, and it is set with setValue, which needs the main thread.
     */
    fun selectDate(date: String?) {
        selectedDate.setValue(dealerOrderDao.findEarliestStartDate(date!!))
    }

    fun getStatusMessage(): MutableLiveData<String> {
        return statusMessage
    }

    fun updateOrder(orderItem: DealerOrderItem?) {
        statusMessage.value = "Submitting..."
        try {
            // The whole item is serialized by JsonParser rather than field by field. If this
            // throws a JSONException, no request is sent and the status stays "Submitting...".
            val jsonObject = JSONObject(JsonParser().toJson(orderItem))
            disposables.add(
                ApiService.updateDealerBooking(
                    getApplication(),
                    jsonObject,
                    orderItem!!.id.toString()
                )
                    .doOnSuccess { response ->
                        if (response.isSuccessful) {
                            // Inside doOnSuccess this runs on the io thread, so postValue is used,
                            // while the error callback below runs after observeOn and assigns
                            // value directly.
                            statusMessage.postValue("Successfully updated you order")
                            val dealerOrderItem: DealerOrderItem = response.dealerOrderItem!!
                            dealerOrderDao.updateOrderItem(dealerOrderItem)
                        } else {
                            statusMessage.postValue(response.message)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response -> onUpdateComplete(response) },
                        { e: Throwable? ->
                            Logger.log("Error data: %s", e!!.message)
                            statusMessage.value = "Failed to fetch data"
                        })
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun onUpdateComplete(response: DealerOrderItemResponse?) {}
    /**
     * Requires a non-null item. On success the passed item itself is flagged cancelled and written
     * back, which also changes the caller's object, because the cancel response is a
     * GenericAPIResponse rather than an order.
     */
    fun cancelOrder(orderItem: DealerOrderItem?) {
        statusMessage.value = "Cancelling..."
        disposables.add(
            ApiService.cancelDealerBooking(getApplication(), orderItem!!.id.toString())
                .doOnSuccess { response ->
                    if (response.isSuccessful) {
                        statusMessage.postValue("Successfully cancelled you order")
                        orderItem.isCancelled = true
                        dealerOrderDao.updateOrderItem(orderItem)
                    } else {
                        statusMessage.postValue(response.message)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response -> onCancelComplete(response) },
                    { e: Throwable? ->
                        Logger.log("Error data: %s", e!!.message)
                        statusMessage.value = "Failed to cancel order"
                    })
        )
    }

    private fun onCancelComplete(response: GenericAPIResponse?) {}
    /**
     * Marks an order complete on the server by its id and stores the order returned in the
     * response. Unlike DealerBookingViewModel.submitOrder, it does not edit a booking.
     */
    fun submitOrder(orderItem: DealerOrderItem?) {
        statusMessage.value = "Submitting..."
        disposables.add(
            ApiService.completeBooking(getApplication(), orderItem!!.id.toString())
                .doOnSuccess { response ->
                    if (response.isSuccessful) {
                        statusMessage.postValue("Successfully marked your order complete")
                        val dealerOrderItem: DealerOrderItem = response.dealerOrderItem!!
                        dealerOrderDao.updateOrderItem(dealerOrderItem)
                    } else {
                        statusMessage.postValue(response.message)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response -> onCompleteComplete(response) },
                    { e: Throwable? ->
                        Logger.log("Error data: %s", e!!.message)
                        statusMessage.value = "Failed to mark order complete"
                    })
        )
    }

    private fun onCompleteComplete(response: DealerOrderItemResponse?) {}
    /**
     * Clearing drops any request still pending, so its callbacks no longer run against this
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        if (disposables != null) {
            disposables.clear()
        }
    }
}
