/*
 * Fetches a user's wallet rewards and reward history, and publishes each result through its own
 * pair of LiveData fields: a private mutable one written here and a read-only one for observers.
 * Each fetch runs in viewModelScope and hands three blocks to apiCall. Every block posts one
 * response object, either the server body or a failed response carrying a message.
 */
package com.caltalio.android.sdk.cointech.features.wallet.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardHistoryResponse
import com.caltalio.android.sdk.cointech.features.wallet.data.WalletResponse
import com.caltalio.android.sdk.cointech.features.wallet.network.WalletRepository
import com.caltalio.android.sdk.cointech.utils.apiCall
import kotlinx.coroutines.launch

class WalletViewModel(var applicationContext: Application) : AndroidViewModel(applicationContext) {
    /**
     * Written only through postValue, so it can be set from any thread; if several posts land
     * before the main thread runs, observers see only the last.
     */
    private val _apiResponse = MutableLiveData<WalletResponse>()
    var apiResponse: LiveData<WalletResponse> = _apiResponse

    private val _apiResponseRewardHistory = MutableLiveData<RewardHistoryResponse>()
    var apiResponseRewardHistory: LiveData<RewardHistoryResponse> = _apiResponseRewardHistory

    fun getAllRewards(userId: String) {
        viewModelScope.launch {
            apiCall({
                val response = WalletRepository().getAllRewards(userId)?.body()
                // A null repository result or body still yields a failed WalletResponse with a
                // retry message, so observers are not left waiting.
                if (response != null) {
                    _apiResponse.postValue(response)
                } else {
                    _apiResponse.postValue(WalletResponse(null, "Try Again", false))
                }
            }, {
                // The second block passed to apiCall posts the localized no-connection text.
                _apiResponse.postValue(WalletResponse(null, applicationContext.getString(R.string.no_internet_connection), false))
            }, {
                it.printStackTrace()
                // A null exception message becomes the literal text "null" through toString.
                _apiResponse.postValue(WalletResponse(null, it.message.toString(), false))
            })

        }
    }


    /**
     * Same flow as getAllRewards, but it posts to the reward-history LiveData, so the two requests
     * never overwrite each other's result.
     */
    fun getRewardsHistory(
        userId: String
    ) {
        viewModelScope.launch {
            apiCall({
                // A new repository object is built for each request.
                val response = WalletRepository().getRewardHistory(userId)?.body()
                if (response != null) {
                    _apiResponseRewardHistory.postValue(response)
                } else {
                    _apiResponseRewardHistory.postValue(RewardHistoryResponse(null, "Try Again", false))
                }
            }, {
                _apiResponseRewardHistory.postValue(RewardHistoryResponse(null, applicationContext.getString(R.string.no_internet_connection), false))
            }, {
                it.printStackTrace()
                _apiResponseRewardHistory.postValue(RewardHistoryResponse(null, it.message.toString(), false))
            })

        }
    }
}
