/*
 * Backs the orders screen: it holds the picked order and dates, builds a filtered order list from
 * local DAOs, and sends order changes to the server through the repository. `orderItemsLiveData`
 * is a mediator with two sources: a single-date string, where the value "init" means upcoming
 * orders from today, and a calendar range. Whichever source emitted last sets the list. Each
 * mutation runs `apiCall` on the IO dispatcher and posts failures into result LiveData objects
 * that are the repository's own, taken in `init`. An image upload runs through `BlobUploader` and
 * then feeds `postOrderChanges`.
 */
package com.caltalio.krishe.rental.features.order.ui

import io.reactivex.rxjava3.core.SingleObserver
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.caltalio.krishe.rental.Utilities.DateUtils
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.features.order.data.remote.requests.CancelOrderRequest
import com.caltalio.krishe.rental.models.OrderItem
import com.krishe.rentalpartner.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import app.dao.CustomerDao
import app.dao.OrderItemDao
import app.dao.TransactionDao
import app.implement.dao.TractorImplementDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orders.repository.OrdersRepository
import resource.Resource
import app.remote2.AppConstants
import app.helpers.BlobUploader
import util.apiCall
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class OrdersViewModel(private val repository: OrdersRepository, application: Application) :
    AndroidViewModel(application) {
    /**
     * Plain holder for the order being worked on, read and written through the getter and setter;
     * nothing observes it.
     */
    private var selectedOrder: OrderItem? = null
    private var selectedDates: List<CalendarDay?>? = null
    private var selectedDate: String? = null
    val applicationContext: Application = application
    val phoneNumber = MutableLiveData<String>()
    var ledgerPending = false
    /**
     * Starts at the "init" sentinel, so the first observer of `orderItemsLiveData` gets upcoming
     * orders; `resetStatus` puts the sentinel back.
     */
    private val dateLiveData = MutableLiveData("init")
    private val selectedDatesLiveData = MutableLiveData<List<CalendarDay?>?>()
    val statusMessageLiveData = MutableLiveData("init")
    val orderLiveData = MutableLiveData<OrderItem>()
    @JvmField
    var unpaidAmount = MutableLiveData(0)
    @JvmField
    var paidAmount = MutableLiveData(0)
    /**
     * Its value comes only from the two sources added in `init`, so the last date or range change
     * decides what is shown.
     */
    val orderItemsLiveData = MediatorLiveData<List<OrderItem>>()
    /**
     * These result fields are assigned the repository's LiveData objects in `init`, so values the
     * repository posts and errors posted here reach the same observers.
     */
    val orderResultProperty: MutableLiveData<Resource<OrderItem>>
    val orderChangeResult: MutableLiveData<Resource<OrderItem>>
    val resultProperty: MutableLiveData<Resource<Any>>
    val _userOrderActionStatus: MutableLiveData<Resource<Any>>
    val _orderActionStatus: MutableLiveData<Resource<OrderItem>>
    val _allMyOrderListLiveData: MutableLiveData<Resource<OrderItem>>
    val searchResult: LiveData<CustomerDao.CustomerDisplay?>
    private val dao: OrderItemDao
    private val customerDao: CustomerDao?
    private val orderRepo: TractorImplementDao
    private val compositeDisposable: CompositeDisposable?
    private val paymentTransactionDao: TransactionDao
    fun getRepository(): OrdersRepository {
        return repository
    }

    fun getSelectedDate(): String? {
        return selectedDate
    }

    /**
     * The user id is turned into a string by concatenation, and a null `order` makes the id
     * argument the text "null". Failures go to `orderResultProperty`: `doSomeWorkWithError` posts
     * the no-internet string, and `doSomeWorkWithTry` posts the throwable's message.
     */
    fun postOrderChanges(order: OrderItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            apiCall(
                call = {
                    repository.updateOrder(
                        "" + AppConstants.userId,
                        order?.id.toString(),
                        order
                    )
                },
                doSomeWorkWithError = {
                    orderResultProperty.postValue(
                        Resource.error(
                            null,
                            applicationContext.getString(R.string.no_internet)
                        )
                    )
                },
                doSomeWorkWithTry = {
                    orderResultProperty.postValue(
                        Resource.error(
                            null,
                            it.message.toString()
                        )
                    )
                }
            )
        }
    }

    fun getSelectedOrder(): OrderItem? {
        return selectedOrder
    }

    fun setSelectedOrder(order: OrderItem?) {
        selectedOrder = order
    }

    fun getSelectedDates(): List<CalendarDay?>? {
        return selectedDates
    }

    fun setSelectedDates(selectedDates: List<CalendarDay?>?) {
        this.selectedDates = selectedDates
        // `setValue` is used, so this must be called on the main thread; it wakes the range source
        // in `init`.
        selectedDatesLiveData.setValue(selectedDates)
    }

    fun setSelectedDate(selectedDate: String?) {
        this.selectedDate = selectedDate
    }

    /**
     * Runs on IO, so it has to use `postValue`; the new date string wakes the date source, which
     * then queries orders starting with that date.
     */
    fun updateOrderDate(date: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            Timber.d("selected date: %s", date)
            setSelectedDate(date)
            dateLiveData.postValue(date)
        }
    }

    /**
     * Paid items add to the paid total even if cancelled, unpaid items add to the unpaid total
     * only when not cancelled, and a null element throws. For example, paid 100, unpaid 50 and
     * unpaid-but-cancelled 30 give paidAmount 100 and unpaidAmount 50. It uses `value =`, so it
     * needs the main thread.
     */
    fun calculateTotals(orderItemList: List<OrderItem?>) {
        var total = 0
        var paidTotal = 0
        for (item in orderItemList) {
            if (item!!.isPaid) paidTotal += item.billAmount else if (!item.isCancelled) total += item.billAmount
        }
        unpaidAmount.value = total
        paidAmount.value = paidTotal
    }

    /**
     * Sets the status on the calling thread, which must be the main thread, then uploads on the io
     * scheduler and handles results on the main thread. A null `filePath` throws before any upload
     * starts.
     */
    fun uploadImageAndSubmit(filePath: String?, order: OrderItem?) {
        statusMessageLiveData.value = "submitting..."
        val application: Application = getApplication()
        BlobUploader.uploadFile(filePath!!).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSubscribe(d: Disposable) {
                    Timber.d("onSubscribe: uploadFileToBlobViaSAS ")
                }

                // The uploaded URL replaces the whole `imagesList` with a one-element list before
                // the order is sent through `postOrderChanges`, so any earlier images are dropped;
                // `order` must be non-null here.
                override fun onSuccess(url: String) {
                    Timber.d("onSuccess: uploadFileToBlobViaSAS %s", url)
                    val images: MutableList<String> = ArrayList()
                    images.add(url)
                    order!!.imagesList = images
                    postOrderChanges(order)
                }

                // Only the status text reports the failure; the order is not sent.
                override fun onError(e: Throwable) {
                    e.stackTrace
                    Timber.d("onError: uploadFileToBlobViaSAS %s", e.message)
                    statusMessageLiveData.setValue("Failed to get your data!!")
                }
            })
    }

    /**
     * Failures of the add call are posted to `_orderActionStatus`.
     */
    fun addOrder(item: OrderItem) {
        viewModelScope.launch(Dispatchers.IO) {
            apiCall(
                call = {
                    repository.addOrder(
                        "" + AppConstants.userId,
                        item.id.toString(),
                        item
                    )
                },
                doSomeWorkWithError = {
                    _orderActionStatus.postValue(
                        Resource.error(
                            null,
                            applicationContext.getString(R.string.no_internet)
                        )
                    )
                },
                doSomeWorkWithTry = {
                    _orderActionStatus.postValue(
                        Resource.error(
                            null,
                            it.message.toString()
                        )
                    )
                }
            )
        }
    }

    /**
     * Failures of the cancel call are posted to `resultProperty`.
     */
    fun cancelOrder(orderItem: OrderItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            apiCall(
                call = {
                    CancelOrderRequest()
                    repository.cancelOrder(
                        "" + AppConstants.userId,
                        orderItem?.id.toString(),
                        orderItem
                    )
                },
                doSomeWorkWithError = {
                    resultProperty.postValue(
                        Resource.error(
                            null,
                            applicationContext.getString(R.string.no_internet)
                        )
                    )
                },
                doSomeWorkWithTry = {
                    resultProperty.postValue(
                        Resource.error(
                            null,
                            it.message.toString()
                        )
                    )
                }
            )
        }
    }

    /**
     * `orderItem` must be non-null because it is unwrapped with `!!` inside the call lambda;
     * failures are posted to `_allMyOrderListLiveData`.
     */
    fun markOrderComplete(orderItem: OrderItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            apiCall(
                call = {
                    repository.markOrderComplete(
                        "" + AppConstants.userId,
                        orderItem?.id.toString(),
                        orderItem!!
                    )
                },
                doSomeWorkWithError = {
                    _allMyOrderListLiveData.postValue(
                        Resource.error(
                            null,
                            applicationContext.getString(R.string.no_internet)
                        )
                    )
                },
                doSomeWorkWithTry = {
                    _allMyOrderListLiveData.postValue(
                        Resource.error(
                            null,
                            it.message.toString()
                        )
                    )
                }
            )
        }
    }

    /**
     * Failures of the paid call are posted to `orderChangeResult`.
     */
    fun markOrderPaid(orderItem: OrderItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            apiCall(
                call = {
                    repository.markOrderPaid(
                        "" + AppConstants.userId,
                        orderItem?.id.toString(),
                        orderItem
                    )
                },
                doSomeWorkWithError = {
                    orderChangeResult.postValue(
                        Resource.error(
                            null,
                            applicationContext.getString(R.string.no_internet)
                        )
                    )
                },
                doSomeWorkWithTry = {
                    orderChangeResult.postValue(
                        Resource.error(
                            null,
                            it.message.toString()
                        )
                    )
                }
            )
        }
    }

    /** The owner's implements, one LiveData for the screen (observed once, read by the order sheet). */
    val allImplements: LiveData<List<TractorImplement>> by lazy { getTractorImplements() }

    /**
     * `allImplements` calls this once and keeps the result; direct callers get whatever
     * `getImplements` returns on each call.
     */
    fun getTractorImplements(): LiveData<List<TractorImplement>> {
        return orderRepo.getImplements()
    }

    /**
     * Queries the DAO again on every access, on the caller's thread, and throws if the DAO returns
     * null.
     */
    val availableDates: List<String>
        get() = dao.getStartDates()!!

    /**
     * Disposes the shared `CompositeDisposable` when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable?.dispose()
    }

    /**
     * Returns the DAO result directly, so the lookup runs on the caller's thread.
     */
    fun getOrderItem(id: Int): OrderItem? {
        return dao.findById(id)
    }

    /**
     * Setting "init" on the main thread reloads upcoming orders through the date source.
     */
    fun resetStatus() {
        dateLiveData.value = "init"
    }

    init {
        // Kotlin runs property initializers and this block in text order, so every `val` without
        // an initializer must be assigned here before use.
        orderResultProperty = repository.updateResult
        orderChangeResult = repository.paidResult
        resultProperty = repository.cancelResult
        _userOrderActionStatus = repository.cancelProgress
        _orderActionStatus = repository.addOrderResult
        _allMyOrderListLiveData = repository.completeResult
        //MutableLiveData switchMap implementation
        searchResult = phoneNumber.switchMap { number: String? -> customerDao?.observeDisplayByMobile(number!!) }
        dao = repository.orderItemDao
        customerDao = repository.customerDao
        orderRepo = repository.tractorImplementDao
        compositeDisposable = CompositeDisposable()
        paymentTransactionDao = repository.paymentTransactionDao
        // Each date string starts a coroutine on IO, so the DAO queries stay off the main thread.
        orderItemsLiveData.addSource(
            dateLiveData
        ) { dObj: String? ->
            viewModelScope.launch(Dispatchers.IO) {
                // For the "init" sentinel it loads orders from today on, with today formatted as
                // "yyyy-MM-dd", for example "2020-01-31" style text.
                if (dObj == "init") {
                    val items = dao.findUpcoming(DateUtils.getTodayFormatted("yyyy-MM-dd"))
                    // `setValue` needs the main thread, hence the switch; the other branch reaches
                    // the main thread through `postValue` instead.
                    withContext(Dispatchers.Main) {
                        orderItemsLiveData.setValue(
                            items
                        )
                    }
                } else {
                    // "%" lets the query match every order whose date starts with the selected one
                    orderItemsLiveData.postValue(dao.findByDateLike(dObj + "%"))
                }
            }
        }

        // Null or empty lists are ignored, so the previous list stays. The first and last elements
        // are used as the range bounds, so the list is expected in ascending order; a single day
        // gives equal bounds and matches that day only.
        orderItemsLiveData.addSource(selectedDatesLiveData) { dateEntities: List<CalendarDay?>? ->
            if (dateEntities != null && !dateEntities.isEmpty()) {
                viewModelScope.launch(Dispatchers.IO) {
                    val oldestDate =
                        DateUtils.formatDateTrimmed(dateEntities[0]!!.year, dateEntities[0]!!.month - 1, dateEntities[0]!!.day)!!
                    val latestDate = DateUtils.formatDateTrimmed(
                        dateEntities[dateEntities.size - 1]!!.year, dateEntities[dateEntities.size - 1]!!.month - 1, dateEntities[dateEntities.size - 1]!!.day
                    )!!
                    withContext(Dispatchers.IO) {
                        val items = dao.findBetweenDates(oldestDate, latestDate)
                        withContext(Dispatchers.Main) {
                            // Set on the main thread after the range query, so this replaces
                            // whatever the date source last produced.
                            orderItemsLiveData.setValue(
                                items
                            )
                        }
                    }
                }
            }
        }
    }
}
