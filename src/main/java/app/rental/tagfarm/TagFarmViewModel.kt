/*
 * Holds one farm tagging request for a screen and exchanges it with the backend. The request
 * object lives in a LiveData. Setter methods change that same object in place and post it again so
 * observers redraw, and every read goes through its current value. The network calls load a
 * tagging, save a patch with its boundary, submit an OTP and fetch the user's services. Each runs
 * as an RxJava Single on the IO scheduler, reports through the loading, error, editable and OTP
 * LiveData, and is collected in one CompositeDisposable. Saving reads the patch outline from the
 * local Realm day-route record.
 */
package app.rental.tagfarm

import com.google.gson.GsonBuilder

import accounting.people.db.PeopleDbRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activities.PeopleRepository
import app.people.model.PeopleChannel
import app.remote.RequestState
import app.remote2.ApiService
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.DayRouteDetails
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.models.ImplementationListResponse
import com.caltalio.krishe.rental.models.MarkerInformation
import com.caltalio.krishe.rental.models.ServiceItem
import com.caltalio.krishe.rental.models.TagFarmRequest
import com.caltalio.krishe.rental.models.TagRequestResponse
import io.realm.Realm
import java.util.Calendar
import logging.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class TagFarmViewModel(application: Application) : AndroidViewModel(application) {
    private val tagRepository: PeopleRepository = PeopleRepository(application, viewModelScope)

    private val farmerRepository: PeopleDbRepository = PeopleDbRepository(application, viewModelScope)
    /**
     * Not a copy: this is the repository's own syncStatus instance, exposed unchanged through
     * syncState.
     */
    private val syncStateLive: MutableLiveData<RequestState> = tagRepository.syncStatus
    private val farmerMobileLive: MutableLiveData<String> = MutableLiveData()

    private val tagFarmRequestLive = MutableLiveData<TagFarmRequest?>()
    private val tagResponseLive = MutableLiveData<TagRequestResponse?>()

    private val editableFlag = MutableLiveData<Boolean>()

    init {
        GsonBuilder().serializeNulls().create()
    }

    private val isLoadingFlag = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<String?>()


    private val services = MutableLiveData<ArrayList<ServiceItem>?>()

    fun getServices(): LiveData<ArrayList<ServiceItem>?> {
        return services
    }

    /**
     * Starts false and becomes true only after a successful OTP submission. Loading a tagging or
     * any failure of those two calls resets it to false.
     */
    private val isFormOtp = MutableLiveData<Boolean?>(false)

    private fun currentRequest(): TagFarmRequest? {
        // postValue updates this value only when the main thread runs the post, so a request just
        // posted by selectService is not visible here until then.
        return tagFarmRequestData.value
    }

    val tagFarmRequestData: LiveData<TagFarmRequest?>
        get() = tagFarmRequestLive

    val amountOfServiceInt: Int?
        get() {
            val req = currentRequest()
            // Truncates toward zero, so an amount of 1500.75 gives 1500. The result is null when
            // there is no request or no amount.
            return if (req == null || req.amountOfService == null) {
                null
            } else req.amountOfService!!.toInt()
        }
    val syncState: MutableLiveData<RequestState>
        get() = syncStateLive

    val farmerMobile: String
        get() = currentRequest()?.farmerMobileNumber.toString()

    val tagResponse: LiveData<TagRequestResponse?>
        get() = tagResponseLive

    fun loadTagRequest(taggingId: Long) {
        isLoadingFlag.postValue(true)
        val d = ApiService.getTaggingDetails(getApplication(), taggingId)
        // subscribeOn moves the whole chain, including the network call, to the IO scheduler
        // wherever it is placed. The state updates use postValue, so they can run there. The
        // subscribe consumer is empty because the side-effect callbacks do the work, and its error
        // parameter absorbs failures already reported by doOnError.
        disposables.add(
            d
                .doOnSuccess { response: TagRequestResponse ->
                    isFormOtp.postValue(false)
                    // Needs both a true status and a present request. Otherwise only the server
                    // message is posted, and the current request stays as it was.
                    if (response.status && response.tagFarmRequest != null) {
                        editableFlag.postValue(false)
                        tagFarmRequestLive.postValue(response.tagFarmRequest)
                        refreshRequests()
                    } else {
                        errorMessage.postValue(response.message)
                    }
                    isLoadingFlag.postValue(false)
                }
                .subscribeOn(Schedulers.io())
                .doOnError { e: Throwable ->
                    errorMessage.postValue(e.localizedMessage)
                    isLoadingFlag.postValue(false)
                    isFormOtp.postValue(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _: TagRequestResponse?, _: Throwable? -> }
        )
    }

    fun hasFormOtp(): Boolean {
        // True only when the flag holds true. False and null both count as no OTP form.
        return isFormOtp.value != null && isFormOtp.value!!
    }

    fun setFarmerDetails(farmerName: String, farmerContact: String) {
        currentRequest()
        // Changes the current request in place and reposts the same object. If no request exists
        // yet, nothing is stored and null is posted.
        currentRequest()?.farmerName = farmerName
        currentRequest()?.farmerMobileNumber = farmerContact
        tagFarmRequestLive.postValue(currentRequest())
    }

    fun setFarmerMobile(farmerMobileNumber: String) {
        farmerMobileLive.postValue(farmerMobileNumber)
    }

    fun selectService(serviceItem: ServiceItem) {
        // A new request gets the rate as ratePerAcre but no implementName. When a request already
        // exists, applyService overwrites the service fields instead.
        if (currentRequest() == null) {
            val newRequest = TagFarmRequest()
            newRequest.imageUrl = serviceItem.imageUrl
            newRequest.implementId = serviceItem.implementId
            newRequest.ratePerAcre =
                if (serviceItem.rate == null) null else serviceItem.rate!!.toDouble()
            newRequest.serviceName = serviceItem.serviceName
            newRequest.rateType = serviceItem.rateType
            tagFarmRequestLive.postValue(newRequest)
        } else {
            applyService(serviceItem)
        }
    }
    /**
     * selectedMarker must be non-null because its centroid is read with !!, so a null marker
     * throws before any call is sent.
     */
    fun submitPatch(userId: Long, selectedMarker: MarkerInformation?, deviceId: Int, currCalendar: Calendar) {
        isLoadingFlag.postValue(true)
        val req = currentRequest()
        req?.userId = userId
        req?.patchId = selectedMarker?.id?.toLong()
        req?.patchEndTs = selectedMarker?.patchEndTs
        req?.patchStartTs = selectedMarker?.patchStartTs
        // The centroid is stored as [lat, lon].
        req?.centroidCoords = arrayListOf(selectedMarker?.centroidLat!!, selectedMarker!!.centroidLon)
        req?.patchArea = selectedMarker?.area
        // Copies implementName into serviceName when it is set; applyService sets both from the same serviceName,
        // while selectService on a fresh request sets only serviceName, leaving implementName null
        // there.
        req?.serviceName = req?.implementName ?: req?.serviceName
        // The boundary is looked up by marker id plus the same calendar and device that give
        // tripDate.
        req?.boundaryCoords = buildBoundaryCoords(selectedMarker!!.id.toLong(), currCalendar, deviceId)
        req?.deviceId = deviceId
        req?.tripDate = TimeUtils2.formatCalendarDate(currCalendar)
        val d = ApiService.saveTagging(getApplication(), req)
        // On success the server response goes to tagResponse and the locally filled request is
        // reposted. Unlike the other calls, doOnError here comes after observeOn, so it runs on
        // the main thread.
        disposables.add(
            d
                .doOnSuccess { response: TagRequestResponse ->

                    if (response.status
                    ) {
                        editableFlag.postValue(false)
                        isLoadingFlag.postValue(false)
                        tagResponseLive.postValue(response)
                        tagFarmRequestLive.postValue(req)
                    } else {
                        errorMessage.postValue(response.message)
                    }
                    isLoadingFlag.postValue(false)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e: Throwable ->
                    if (e.message != null) {
                        errorMessage.postValue(e.localizedMessage)
                    } else {
                        // Used when the exception carries no message.
                        errorMessage.postValue("Something went wrong")
                    }
                    isLoadingFlag.postValue(false)
                }
                .subscribe { _: TagRequestResponse?, _: Throwable? -> }
        )
    }

    // Boundary of the patch with the given id on that day, as [lat, lon] pairs
    private fun buildBoundaryCoords(id: Long, currCalendar: Calendar, device: Int): ArrayList<ArrayList<Double>> {
        // Stays empty, or keeps the pairs built so far, when anything in the lookup throws. The
        // exception is only logged.
        val finalcoordinates = ArrayList<ArrayList<Double>>()
        try {
            val realm = Realm.getDefaultInstance()
            // Day records are keyed by the calendar date combined with the device id.
            val dateId = TimeUtils2.formatCalendarWithSuffix(currCalendar, device)
            val details = realm?.where(
                DayRouteDetails::class.java
            )?.equalTo("dateId", dateId)
                ?.findFirst()
            val patches = details?.patches
            var latitudes: List<Double?>? = null
            // patches holds parallel lists: the position of the matching id selects the latitude
            // and longitude lists at that same position. A missing day record or id list throws
            // here and lands in the catch.
            for (i in patches!!.id!!.withIndex()) {
                if (i.value?.toLong() == id) {
                    latitudes = patches.lat?.get(i.index)?.coordinate
                    val longitudes = patches.lon?.get(i.index)?.coordinate
                    var cnt = 0
                    if (latitudes != null) {
                        for (itm in latitudes) {
                            // Pairs the two lists by index: lat [1.0, 2.0] and lon [3.0, 4.0] give
                            // [[1.0, 3.0], [2.0, 4.0]]. A shorter or null longitude list throws
                            // part way through.
                            finalcoordinates.add(arrayListOf(latitudes[cnt]!!, longitudes?.get(cnt)!!))
                            cnt++
                        }
                    }
                    // Only the first patch whose id matches is used.
                    break
                }
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
        return finalcoordinates
    }


    /**
     * Uses the same in-place update and repost as setFarmerDetails. This amount is what
     * amountOfServiceInt later truncates.
     */
    fun setAmounts(amount: Double, receivedOrderValue: Double) {
        currentRequest()
        currentRequest()?.amountOfService = amount
        currentRequest()?.receivedOrderValue = receivedOrderValue
        tagFarmRequestLive.postValue(currentRequest())
    }

    val error: LiveData<String?>
        get() = errorMessage

    val isLoading: LiveData<Boolean?>
        get() = isLoadingFlag

    fun refreshRequests() {
        // Delegates to the repository's updateAppData and is called after a tagging loads.
        tagRepository.updateAppData()
    }
    /**
     * Copies serviceName into both implementName and serviceName, and converts rate to
     * ratePerAcre. A null item clears these fields. With no request, it only posts null.
     */
    fun applyService(item: ServiceItem?) {
        currentRequest()?.imageUrl = item?.imageUrl
        currentRequest()?.implementId = item?.implementId
        currentRequest()?.implementName = item?.serviceName
        currentRequest()?.serviceName = item?.serviceName
        currentRequest()?.ratePerAcre = item?.rate?.toDouble()
        currentRequest()?.rateType = item?.rateType
        tagFarmRequestLive.postValue(currentRequest())
    }

    val isEditable: LiveData<Boolean>
        get() = editableFlag


    fun getFarmerRecords(mobileNo: String): LiveData<List<PeopleChannel>> {
        return farmerRepository.observePeopleByMobile(mobileNo)
    }

    val selectedService: ServiceItem?
        get() {
            // Returns null when there is no request, no implement id, no services loaded or no
            // service with that id. The first match in list order wins.
            val id = getImplementId2() ?: return null
            val targetId = id
            return if (getServices().value != null) getServices().value!!.stream()
                .filter { service: ServiceItem -> service.implementId == targetId }
                .findFirst().orElse(null) else null
        }

    fun getImplementId2(): Int? {
        val request = currentRequest()
        return request?.implementId
    }

    /**
     * On success the form switches to OTP mode, and the returned request has only "order_value"
     * left as an editable field.
     */
    fun createTagRequest(otpType: Int, requestId: Long) {
        isLoadingFlag.postValue(true)
        val d = ApiService.submitOtp(getApplication(), requestId, otpType)
        disposables.add(
            d
                .doOnSuccess { response: TagRequestResponse ->
                    if (response.status
                    ) {
                        isFormOtp.postValue(true)

                        if (response.tagFarmRequest != null) {
                            response.tagFarmRequest!!.editableFields = arrayListOf("order_value")
                        }
                        editableFlag.postValue(false)
                        tagFarmRequestLive.postValue(response.tagFarmRequest!!)
                    } else {
                        errorMessage.postValue(response.message)
                        isFormOtp.postValue(false)
                    }

                    isLoadingFlag.postValue(false)
                }
                .subscribeOn(Schedulers.io())
                .doOnError { e: Throwable ->
                    errorMessage.postValue(e.localizedMessage)
                    isLoadingFlag.postValue(false)
                    isFormOtp.postValue(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _: TagRequestResponse?, _: Throwable? -> }
        )
    }

    /**
     * userId must be numeric text, since toInt throws before any request is made. Unlike the other
     * calls, this one never sets loading to true, yet it clears loading when finished.
     */
    fun loadServices(userId: String) {
        disposables.add(
            ApiService.getServicesForUser(getApplication(), userId.toInt())
                .doOnSuccess { response: ImplementationListResponse ->
                    if (response.status) {
                        services.postValue(response.data)
                    } else {
                        errorMessage.postValue(response.message)
                    }
                    isLoadingFlag.postValue(false)
                }
                .subscribeOn(Schedulers.io())
                .doOnError { e: Throwable ->
                    errorMessage.postValue(e.localizedMessage)
                    isLoadingFlag.postValue(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _: ImplementationListResponse?, _: Throwable? -> }
        )
    }

    /**
     * Collects every subscription made by the network calls. It is set up when the ViewModel is
     * built, before any of those calls can run.
     */
    private val disposables = CompositeDisposable()
}
