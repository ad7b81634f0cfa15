/*
 * Requests patch details and campaign counts from ApiService and exposes the results as LiveData
 * for a UI to observe. The two patch fetches, one by date range and one by a set of ids, each
 * build a JSON request body and subscribe on an RxJava io scheduler. Each then posts either the
 * response or a built empty response carrying an error message into the same LiveData, so
 * observers of apiResponse receive whichever result posts last. Every subscription is held in one
 * CompositeDisposable. loadPatchesByDate works separately through a callback observer, posting
 * loading, then success or error, into stateLiveData and setting noData when no counts come back.
 */
package app.tagging

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiObserver
import resource.Resource
import org.threeten.bp.LocalDate
import responses.CampaignCountsResponse
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import com.caltalio.krishe.rental.features.all_trips.data.remote.responses.AllPatchTaggingResponse
import com.krishe.rentalpartner.R
import app.remote2.ApiService
import app.remote2.AppConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PatchTaggingViewModel(private val applicationContext: Application) :
    AndroidViewModel(applicationContext) {
    /**
     * Collects the subscription of every patch request started by the two fetch methods.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Written only inside this class, through postValue, which may be called from any thread;
     * patchResponse and apiResponse expose it read-only, and both fetch methods and all their
     * error paths share it.
     */
    private val patchResponseSource: MutableLiveData<AllPatchTaggingResponse> = MutableLiveData()
    private val patchResponse: LiveData<AllPatchTaggingResponse> get() = patchResponseSource
    val apiResponse get() = patchResponse
    /**
     * Receives the loading state, then a success or error state, from loadPatchesByDate.
     */
    val stateLiveData = MutableLiveData<Resource<CampaignCountsResponse>>()
    /**
     * loadPatchesByDate only ever sets this to true and never back to false.
     */
    var noData = false
    /**
     * Builds a body such as {"device_id": 4, "start_date": ..., "end_date": ...,
     * "enable_patch_simplify": true}; the key "DEVICE_ID".lowercase() yields "device_id".
     */
    fun fetchPatchesInRange(type: Int, deviceId: Int, currentDate: LocalDate, endDate: LocalDate) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("DEVICE_ID".lowercase(), deviceId)
            // start_date takes the endDate argument and end_date takes currentDate, each written
            // by LocalDate.toString in ISO yyyy-MM-dd form.
            jsonObject.put("start_date", endDate.toString())
            jsonObject.put("end_date", currentDate.toString())
            jsonObject.put("enable_patch_simplify", true)
            disposables.add(

                ApiService
                    .getPatchDetails(getApplication(), jsonObject)
                    .doOnNext(this::onResponseReceived)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // A successful response goes straight to the shared LiveData.
                            postPatchResponse(it)
                        },
                        { handleFetchError(it) }
                    )
            )
        } catch (e: JSONException) {
            // A JSONException while building the body posts an empty-list response carrying the
            // exception text, so observers still receive a result.
            patchResponseSource.postValue(
                AllPatchTaggingResponse(
                    emptyList(),
                    e.toString(),
                    false
                )
            )
            e.printStackTrace()
        }
    }

    private fun postPatchResponse(it: AllPatchTaggingResponse) {
        patchResponseSource.postValue(it)
    }

    // Nothing to do on success here; the result is posted by the subscriber.
    private fun onResponseReceived(response: AllPatchTaggingResponse) {

    }

    /**
     * Chooses the message by connectivity. With internet the throwable's message is used, and it
     * becomes the text "null" when the message is null; without internet the no-connection string
     * resource is used. Either way an empty list is posted with false as the last argument.
     */
    private fun handleFetchError(it: Throwable) {
        if (NetworkUtils.isInternetAvailable()) {
            patchResponseSource.postValue(
                AllPatchTaggingResponse(
                    emptyList(),
                    it.message.toString(), false
                )
            )
        } else {
            patchResponseSource.postValue(
                AllPatchTaggingResponse(
                    emptyList(),
                    applicationContext.getString(R.string.no_internet_connection),
                    false
                )
            )
        }

        Timber.d("Error data: %s", it.message)
    }

    /**
     * Each id string is parsed with toInt, which throws NumberFormatException for non-numeric
     * text; for example the set {"7", "12"} becomes the JSON array [7, 12], in the set's iteration
     * order.
     */
    fun fetchPatchesByIds(type: Int, deviceId: Int, patch_ids: MutableSet<String>) {
        try {
            val idList = ArrayList<Int>()
            patch_ids.forEach {
                idList.add(it.toInt())
            }
            val jsonObject = JSONObject()
            jsonObject.put("DEVICE_ID".lowercase(), deviceId)
            jsonObject.put("patch_ids", JSONArray(idList))
            jsonObject.put("enable_patch_simplify", true)
            // Calls the same endpoint as fetchPatchesInRange, only with patch_ids in place of the
            // date pair, and posts to the same LiveData.
            disposables.add(

                ApiService
                    .getPatchDetails(getApplication(), jsonObject)
                    .doOnNext(this::onTaggingResponseReceived)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            postTaggingResponse(it)
                        },
                        { handleTaggingError(it) }
                    )
            )
        } catch (e: JSONException) {
            patchResponseSource.postValue(
                AllPatchTaggingResponse(
                    emptyList(),
                    e.toString(),
                    false
                )
            )
            e.printStackTrace()
        }
    }

    private fun postTaggingResponse(it: AllPatchTaggingResponse) {
        patchResponseSource.postValue(it)
    }

    // Nothing to do on success here; the result is posted by the subscriber.
    private fun onTaggingResponseReceived(response: AllPatchTaggingResponse) {

    }

    /**
     * Uses the same connectivity-based message choice as handleFetchError.
     */
    private fun handleTaggingError(it: Throwable) {
        if (NetworkUtils.isInternetAvailable()) {
            patchResponseSource.postValue(
                AllPatchTaggingResponse(
                    emptyList(),
                    it.message.toString(), false
                )
            )
        } else {
            patchResponseSource.postValue(
                AllPatchTaggingResponse(
                    emptyList(),
                    applicationContext.getString(R.string.no_internet_connection),
                    false
                )
            )
        }

        Timber.d("Error data: %s", it.message)
    }

    /**
     * Loading is posted first, so observers see it before the success or error that the callback
     * posts later.
     */
    fun loadPatchesByDate(context: Context, type: Int) {
        stateLiveData.postValue(Resource.loading(null, "loading"))
        val calStart = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1; values below 10 get a leading zero, so March
        // (2) becomes "03" while November gives "11".
        val currMonth = if (calStart.get(Calendar.MONTH) + 1 < 10) "0" +
                (calStart.get(Calendar.MONTH) + 1)
        else "" +
                (calStart.get(Calendar.MONTH) + 1)
        // The day of month is padded the same way, so 5 becomes "05".
        val currDate = if (calStart.get(Calendar.DAY_OF_MONTH) < 10) "0" +
                calStart.get(Calendar.DAY_OF_MONTH)
        else "" +
                calStart.get(Calendar.DAY_OF_MONTH)
        val currYear = "" + calStart.get(Calendar.YEAR)
        ApiService.fetchPatchCount(object : ApiObserver {
            override fun onResponse(response: Any) {
                // The response is cast to CampaignCountsResponse, and any other type throws
                // ClassCastException here. Its counts are handed to AppConstants before the
                // null-or-empty check, so even a null list is stored.
                AppConstants.setCampaignCounters((response as CampaignCountsResponse).counts)
                if (response.counts == null || response.counts?.isEmpty() == true) {
                    noData = true
                }
                stateLiveData.postValue(Resource.success(response, response.message))
            }

            override fun onError(e: Throwable) {
                // localizedMessage.toString() yields "null" when the throwable carries no message.
                stateLiveData.postValue(Resource.error(null, e.localizedMessage.toString()))
            }

            override fun onComplete() {
            }
        }, type, currYear, currMonth, currDate, 180, context)
    }
}
