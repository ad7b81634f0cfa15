/*
 * Runs the refer-and-earn screen's network work: it fetches a user's referral list, submits chosen
 * contacts as referrals, and loads FAQ data, each on the IO dispatcher through the gaming API
 * interface. Each request posts PROGRESS first, then SUCCESSFUL, UNSUCCESSFUL or ERROR to one
 * shared apiStatus LiveData, and on success posts the response body to that request's own
 * LiveData. All three requests post to the same apiStatus, so it reflects whichever call posted
 * last. getSubmittedReferrals reads back the cached list response synchronously.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.viewModels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.data.vo.ApiStatus
import com.caltalio.android.sdk.cointech.features.referral.data.local.ContactInfoModel
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralContact
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralListRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralSubmitRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralFAQResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralListResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralSubmitResponse
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.apiCall

class ReferAndEarnViewModel(context: Application) : AndroidViewModel(context) {


    /**
     * Used only to resolve the no-internet string resource in each request's onNoInternet handler.
     */
    var context: Application = context
    private val _apiStatus: MutableLiveData<ApiStatus> = MutableLiveData<ApiStatus>()
    /**
     * Nullable, which is why calls use ?.; if it is null the response is null and the request
     * lands in the ERROR branch.
     */
    private val referralApi = GamingApiManager.getGamingApiInterface()

    private val _referralSubmitResponse = MutableLiveData<ReferralSubmitResponse>()
    private val _referralListResponse = MutableLiveData<ReferralListResponse>()
    private val _referralFaqResponse = MutableLiveData<ReferralFAQResponse>()
    val apiStatus: LiveData<ApiStatus>
        get() = _apiStatus

    val referralFaqResponse: LiveData<ReferralFAQResponse>
        get() = _referralFaqResponse

    val referralListResponse: LiveData<ReferralListResponse>
        get() = _referralListResponse

    val referralSubmitResponse: LiveData<ReferralSubmitResponse>
        get() = _referralSubmitResponse


    /**
     * Copies name, mobileNo and district from each contact, in input order, into the request
     * shape; an empty input gives an empty list.
     */
    fun getReferralList(contactList: ArrayList<ContactInfoModel>): ArrayList<ReferralContact> {
        val list: ArrayList<ReferralContact> = ArrayList<ReferralContact>()
        for (model in contactList) {
            list.add(ReferralContact(model.name, model.mobileNo, model.district))

        }
        return list

    }


    /**
     * The outcome is delivered through the LiveData fields, not returned; callers observe
     * apiStatus and referralListResponse.
     */
    fun getReferrals(userId: Int, referralId: Int,) {
        viewModelScope.launch(Dispatchers.IO) {
            // Starts as PROGRESS and is posted at the top of execute, so observers see progress
            // before the network call; each branch then reassigns it.
            var tempApiStatus: ApiStatus = ApiStatus.PROGRESS
            apiCall(
                execute = {
                    _apiStatus.postValue(tempApiStatus)
                    val response = referralApi?.getReferralList(ReferralListRequest(userId, referralId))
                    if (response != null && response.isSuccessful && response.body() is ReferralListResponse && (response.body() as ReferralListResponse).status) {
                        // Reached only for a 2xx response whose body has the expected type and
                        // status true; the body's type is checked before the cast.
                        _referralListResponse.postValue(response.body() as ReferralListResponse)
                        tempApiStatus = ApiStatus.SUCCESSFUL
                        _apiStatus.postValue(tempApiStatus)
                    } else if (response != null && response.isSuccessful) {
                        // A 2xx reply whose body is missing, of another type, or has status false
                        // ends up here; with a null body the message becomes the text "null".
                        tempApiStatus = ApiStatus.UNSUCCESSFUL
                        tempApiStatus.message = response.body()?.message.toString()
                        _apiStatus.postValue(tempApiStatus)
                    } else {
                        // Covers non-2xx replies and a null response; response?.message() is the
                        // HTTP reason phrase, and for a null response the message is the text
                        // "null".
                        tempApiStatus = ApiStatus.ERROR
                        tempApiStatus.message = response?.message().toString()
                        _apiStatus.postValue(tempApiStatus)
                    }
                },
                onNoInternet = {
                    tempApiStatus = ApiStatus.ERROR
                    tempApiStatus.message =
                        context.getString(R.string.no_internet_connection)
                    _apiStatus.postValue(tempApiStatus)
                },
                onException = {
                    tempApiStatus = ApiStatus.ERROR
                    tempApiStatus.message = it.message.toString()
                    _apiStatus.postValue(tempApiStatus)
                }
            )
        }
    }

    /**
     * Same status flow as getReferrals; the contacts are converted by getReferralList inside
     * execute, so the conversion runs on the IO dispatcher.
     */
    fun submitReferrals(userId: Int, referralId: Int, referrals: ArrayList<ContactInfoModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            var tempApiStatus: ApiStatus = ApiStatus.PROGRESS
            apiCall(
                execute = {
                    _apiStatus.postValue(tempApiStatus)
                    val response = referralApi?.submitReferral(ReferralSubmitRequest(userId, referralId, getReferralList(referrals)))
                    if (response != null && response.isSuccessful && response.body() is ReferralSubmitResponse && (response.body() as ReferralSubmitResponse).status) {
                        // The submit response is posted only when the body's status is true;
                        // otherwise observers see only the status change.
                        _referralSubmitResponse.postValue(response.body() as ReferralSubmitResponse)
                        tempApiStatus = ApiStatus.SUCCESSFUL
                        _apiStatus.postValue(tempApiStatus)
                    } else if (response != null && response.isSuccessful) {
                        tempApiStatus = ApiStatus.UNSUCCESSFUL
                        tempApiStatus.message = response.body()?.message.toString()
                        _apiStatus.postValue(tempApiStatus)
                    } else {
                        tempApiStatus = ApiStatus.ERROR
                        tempApiStatus.message = response?.message().toString()
                        _apiStatus.postValue(tempApiStatus)
                    }
                },
                onNoInternet = {
                    tempApiStatus = ApiStatus.ERROR
                    tempApiStatus.message =
                        context.getString(R.string.no_internet_connection)
                    _apiStatus.postValue(tempApiStatus)
                },
                onException = {
                    tempApiStatus = ApiStatus.ERROR
                    tempApiStatus.message = it.message.toString()
                    _apiStatus.postValue(tempApiStatus)
                }
            )
        }
    }

    /**
     * Same shape as the other two requests, except that both non-success branches below clear the
     * message, so observers get no server or HTTP text for FAQ failures.
     */
    fun getReferralFAQData(referralId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            var tempApiStatus: ApiStatus = ApiStatus.PROGRESS
            apiCall(
                execute = {
                    _apiStatus.postValue(tempApiStatus)
                    val response = referralApi?.getReferralFaq(referralId)
                    if (response != null && response.isSuccessful && response.body() is ReferralFAQResponse && (response.body() as ReferralFAQResponse).status) {
                        _referralFaqResponse.postValue(response.body() as ReferralFAQResponse)
                        tempApiStatus = ApiStatus.SUCCESSFUL
                        _apiStatus.postValue(tempApiStatus)
                    } else if (response != null && response.isSuccessful) {
                        tempApiStatus = ApiStatus.UNSUCCESSFUL
                        // Set to the empty string here, unlike the other requests, which copy the
                        // body's message.
                        tempApiStatus.message = ""
                        _apiStatus.postValue(tempApiStatus)
                    } else {
                        tempApiStatus = ApiStatus.ERROR
                        tempApiStatus.message= ""
                        _apiStatus.postValue(tempApiStatus)
                    }
                },
                onNoInternet = {
                    tempApiStatus = ApiStatus.ERROR
                    tempApiStatus.message =
                        context.getString(R.string.no_internet_connection)
                    _apiStatus.postValue(tempApiStatus)
                },
                onException = {
                    tempApiStatus = ApiStatus.ERROR
                    tempApiStatus.message = it.message.toString()
                    _apiStatus.postValue(tempApiStatus)
                }
            )
        }
    }

    /**
     * Returns the referrals from the last successfully posted list response, or a new empty list
     * if the response, its data or its referrals is null. Values arrive via postValue from the IO
     * dispatcher, so a call made before the main thread applies that post still sees the older
     * value.
     */
    fun getSubmittedReferrals(): ArrayList<ReferralHistoryModel> {
        if (_referralListResponse.value != null && _referralListResponse.value!!.data!=null && _referralListResponse.value!!.data!!.referrals!=null){
            // Returns the cached list itself rather than a copy, so changes by the caller also
            // change what later calls return.
            return _referralListResponse.value!!.data!!.referrals!!
        }
        return ArrayList()
    }

    // Only reads the staging URL; the arguments are not used.
    fun init(lan: String,authToken:String = "Bearer YOUR_AUTH_TOKEN" ){
        // The property's value is discarded, so this call changes nothing held by this view model.
        NetworkURL.REWARD_STAGING_URL
    }
}
