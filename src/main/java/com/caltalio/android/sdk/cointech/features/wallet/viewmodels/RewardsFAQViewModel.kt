/*
 * Loads the rewards FAQ and publishes it as LiveData, following the same pattern as the
 * offer-claim view model but with no request input. getRewardsFAQData launches in viewModelScope
 * and gives apiCall three lambdas. The first fetches through FAQsRepository and posts the body, or
 * a "Try Again" failure when there is none. The second posts the localized no-connection message,
 * and the third logs the Throwable and posts its text.
 */
package com.caltalio.android.sdk.cointech.features.wallet.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardsFAQResponse
import com.caltalio.android.sdk.cointech.features.wallet.network.FAQsRepository
import com.caltalio.android.sdk.cointech.utils.apiCall
import kotlinx.coroutines.launch

class RewardsFAQViewModel(var applicationContext: Application) :
    AndroidViewModel(applicationContext) {
    private val _apiResponse = MutableLiveData<RewardsFAQResponse>()
    /**
     * Exposes the backing MutableLiveData as read-only LiveData, so only this class can post
     * values.
     */
    var apiResponse: LiveData<RewardsFAQResponse> = _apiResponse

    fun getRewardsFAQData() {
        viewModelScope.launch {
            apiCall({
                val body = FAQsRepository().getRewardsFAQData()
                // A missing Response or missing body collapses into one generic failure object.
                if (body?.body() != null) _apiResponse.postValue(body?.body())
                else _apiResponse.postValue(
                    RewardsFAQResponse(
                        null,
                        "Try Again",
                        false
                    )
                )
            },
                {
                    // The no-connection message is resolved through applicationContext.
                    _apiResponse.postValue(
                        RewardsFAQResponse(
                            null,
                            applicationContext.getString(R.string.no_internet_connection),
                            false
                        )
                    )
                },
                {
                    it.printStackTrace()
                    _apiResponse.postValue(
                        RewardsFAQResponse(
                            null,
                            it.toString(),
                            false
                        )
                    )
                })
        }
    }
}
