/*
 * Drives the dealer order screen. It exposes orders from the local DAO filtered by a selected
 * date, along with implements and start-date filter options, and sends create, update, cancel and
 * complete requests through ApiService. Each successful server result is written into the DAO so
 * that LiveData observers refresh. Status text flows through the message LiveData: it is set to a
 * progress string on the main thread when a request starts, posted from the background when the
 * response arrives, or set to a failure text on error. computeTotals fills the completed and paid
 * amounts from a list the caller supplies. All requests are held in one CompositeDisposable that
 * is disposed in onCleared.
 */
package dealer.order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.Utilities.DateUtils
import com.caltalio.krishe.rental.features.dealer.data.remote.responses.DealerOrderItemResponse
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem
import com.caltalio.krishe.rental.models.GenericAPIResponse
import app.dealer.dao.DealerDao
import app.remote2.ApiService
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DealerOrderViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds no value until setSelectedDate or resetDateFilter runs, so filteredOrders emits
     * nothing before then; "init" means today onward, and any other value is used as a prefix
     * pattern.
     */
    private val selectedDate = MutableLiveData<String?>()
    /**
     * Starts at "init", so observers receive that value before any request status.
     */
    private val message = MutableLiveData<String>("init")
    /**
     * Both totals stay 0 until computeTotals is called.
     */
    private val completedAmount = MutableLiveData<Int?>(0)
    private val paidAmount = MutableLiveData<Int?>(0)
    private val orderDao: DealerDao
    private val disposables = CompositeDisposable()

    init {
        val order_list = MutableLiveData<List<DealerOrderItem>>()
        orderDao = AppDatabase.getDatabase(application).dealerDao()
    }

    /**
     * Runs inside doOnSuccess on the background thread, so it uses postValue and writes the DAO
     * off the main thread. A successful response must carry dealerOrderItem: the !! throws
     * otherwise, and RxJava turns that into onError, so the message becomes "Failed to fetch
     * data".
     */
    private fun onOrderUpdated(orderItemResponse: DealerOrderItemResponse) {
        if (orderItemResponse.isSuccessful) {
            message.postValue("Successfully updated you order")
            val dealerOrderItem: DealerOrderItem = orderItemResponse.dealerOrderItem!!
            orderDao.updateOrderItem(dealerOrderItem)
        } else {
            message.postValue(orderItemResponse.message)
        }
    }

    /**
     * Error handlers run after observeOn(mainThread), which is why they can use setValue directly.
     */
    private fun onUpdateError(throwable: Throwable) {
        Timber.d("Error data: %s", throwable.message)
        message.value = "Failed to fetch data"
    }

    /**
     * The check reads selectedDate's current value, which matches the value switchMap just passed
     * in; otherwise the value gets a "%" wildcard so it acts as a prefix pattern.
     */
    private fun queryOrders(it: String?): LiveData<List<DealerOrderItem>> {
        // "init" means no date was picked: show the orders from today on
        return if (selectedDate.getValue() == "init") orderDao.observeOrdersFrom(DateUtils.getTodayFormatted("yyyy-MM-dd")) else orderDao.observeOrdersLike(
            it + "%"
        )
    }

    private fun onOrderAdded(orderItemResponse: DealerOrderItemResponse) {
        if (orderItemResponse.isSuccessful) {
            message.postValue("Successfully added you order")
            val dealerOrderItem: DealerOrderItem = orderItemResponse.dealerOrderItem!!
            orderDao.insertOrderItem(dealerOrderItem)
        } else {
            message.postValue(orderItemResponse.message)
        }
    }

    private fun onAddError(throwable: Throwable) {
        Timber.d("Error data: %s", throwable.message)
        message.value = "Failed to fetch data"
    }

    /**
     * The caller's own item object is marked cancelled before it is stored, so any reference the
     * UI holds to it changes too, but only when the server reports success.
     */
    private fun onCancelResponse(
        item: DealerOrderItem,
        genericAPIResponse: GenericAPIResponse
    ) {
        if (genericAPIResponse.isSuccessful) {
            message.postValue("Successfully cancelled you order")
            item.isCancelled = true
            orderDao.updateOrderItem(item)
        } else {
            message.postValue(genericAPIResponse.message)
        }
    }

    private fun onCancelError(throwable: Throwable) {
        Timber.d("Error data: %s", throwable.message)
        message.value = "Failed to fetch data"
    }

    /**
     * Stores the item the server returns rather than changing the local copy, so the completed and
     * paid flags come from the server.
     */
    private fun onCompleteResponse(orderItemResponse: DealerOrderItemResponse) {
        if (orderItemResponse.isSuccessful) {
            message.postValue("Successfully marked your order complete")
            val dealerOrderItem: DealerOrderItem = orderItemResponse.dealerOrderItem!!
            orderDao.updateOrderItem(dealerOrderItem)
        } else {
            message.postValue(orderItemResponse.message)
        }
    }

    private fun onCompleteError(throwable: Throwable) {
        Timber.d("Error data: %s", throwable.message)
        message.value = "Failed to fetch data"
    }

    /**
     * Each read goes to the DAO again and returns a new LiveData; the same holds for
     * filteredOrders, which builds a new switchMap over selectedDate on every read.
     */
    val dealerImplements: LiveData<List<DealerImplement>>
        get() = orderDao.observeAllImplements()

    /**
     * Returns a plain list computed on the calling thread each time it is read.
     */
    val filterOptions: List<String>
        get() = orderDao.getActiveStartDates()

    val filteredOrders: LiveData<List<DealerOrderItem>>
        get() = selectedDate.switchMap { it: String? ->
            this.queryOrders(
                it
            )
        }

    /**
     * Always sets "init", whatever is passed, which switches filteredOrders back to orders from
     * today onward.
     */
    fun resetDateFilter(show: String?) {
        selectedDate.value = "init"
    }

    /**
     * Returns the mutable LiveData itself, so callers can write to it as well as observe it.
     */
    fun getMessage(): MutableLiveData<String> {
        return message
    }

    fun getCompletedAmount(): MutableLiveData<Int?> {
        return completedAmount
    }

    fun getPaidAmount(): MutableLiveData<Int?> {
        return paidAmount
    }

    /**
     * Serialises the whole item with Gson, so the request body uses Gson's field names, unlike the
     * hand-built keys in createOrder; if JSONObject parsing throws, no request is sent and the
     * message stays "Submitting...".
     */
    fun updateOrder(item: DealerOrderItem) {
        message.value = "Submitting..."
        try {
            val jsonObject = JSONObject(Gson().toJson(item))
            disposables.add(
                ApiService.updateDealerBooking(
                    getApplication(),
                    jsonObject,
                    item.id.toString()
                ).doOnSuccess { orderItemResponse: DealerOrderItemResponse ->
                    this.onOrderUpdated(
                        orderItemResponse
                    )
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response: DealerOrderItemResponse ->
                            this.onUpdateSuccess(
                                response
                            )
                        },
                        { throwable: Throwable -> this.onUpdateError(throwable) }
                    )
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setSelectedDate(selectedDate: String) {
        Timber.d("Selected Date: %s", selectedDate)
        this.selectedDate.value = selectedDate
    }

    /**
     * A paid order counts toward paid whether or not it is completed, an unpaid completed order
     * counts toward completed, and the rest are ignored; for example, paid 500, unpaid completed
     * 300 and upcoming 200 give paid 500 and completed 300, and an empty list gives 0 and 0.
     */
    fun computeTotals(orderItemList: MutableList<DealerOrderItem>) {
        var completed = 0
        var paid = 0
        for (item in orderItemList) {
            if (item.isPaid) {
                paid += item.billAmount
            } else {
                if (item.isCompleted) {
                    completed += item.billAmount
                }
            }
        }
        completedAmount.value = completed
        paidAmount.value = paid
    }

    /**
     * The body is built field by field with snake_case keys; org.json's put drops the key when the
     * value is null, so null fields are left out of the request.
     */
    fun createOrder(item: DealerOrderItem) {
        message.value = "Submitting..."
        try {
            val jsonObject = JSONObject()
            jsonObject.put("dealer_id", item.dealerId)
            jsonObject.put("user_name", item.userName)
            jsonObject.put("user_phone", item.userPhone)
            jsonObject.put("area", item.area)
            jsonObject.put("start_date", item.startDate)
            jsonObject.put("start_ts", item.startTimestamp)
            jsonObject.put("bill_amount", item.billAmount)
            jsonObject.put("duration", item.duration)
            jsonObject.put("implement_fk", item.implementId)
            jsonObject.put("remind_at", item.remindAt)
            disposables.add(
                ApiService.bookDealerImplement(getApplication(), jsonObject)
                    .doOnSuccess { orderItemResponse: DealerOrderItemResponse ->
                        this.onOrderAdded(
                            orderItemResponse
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response: DealerOrderItemResponse ->
                            this.onCreateSuccess(
                                response
                            )
                        },
                        { throwable: Throwable -> this.onAddError(throwable) }
                    )
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The item is captured for onCancelResponse, so the local copy is marked cancelled only after
     * a successful response; on error nothing is stored.
     */
    fun cancelOrder(item: DealerOrderItem) {
        message.value = "Cancelling..."
        disposables.add(
            ApiService.cancelDealerBooking(getApplication(), item.id.toString())
                .doOnSuccess { genericAPIResponse: GenericAPIResponse ->
                    this.onCancelResponse(
                        item,
                        genericAPIResponse
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response: GenericAPIResponse? ->
                        this.onCancelSuccess(
                            response
                        )
                    },
                    { throwable: Throwable -> this.onCancelError(throwable) }
                )
        )
    }

    fun completeOrder(item: DealerOrderItem) {
        message.value = "Submitting..."
        disposables.add(
            ApiService.completeBooking(getApplication(), item.id.toString())
                .doOnSuccess { orderItemResponse: DealerOrderItemResponse ->
                    this.onCompleteResponse(
                        orderItemResponse
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response: DealerOrderItemResponse? ->
                        this.onCompleteSuccess(
                            response
                        )
                    },
                    { throwable: Throwable -> this.onCompleteError(throwable) }
                )
        )
    }

    /**
     * These success callbacks only end the chain; storing results and posting messages has already
     * happened in the doOnSuccess steps.
     */
    private fun onUpdateSuccess(response: DealerOrderItemResponse?) {
    }

    private fun onCreateSuccess(response: DealerOrderItemResponse?) {
    }

    private fun onCancelSuccess(response: GenericAPIResponse?) {
    }

    private fun onCompleteSuccess(response: DealerOrderItemResponse?) {
    }

    /**
     * Disposing cancels pending requests, so a response arriving afterwards is neither stored nor
     * reported.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
