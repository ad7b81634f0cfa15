/*
 * Loads a game's reward details, then steps the user through its asset queue one asset at a time,
 * and can ask the server to reveal a reward. getRewardDetails stores the response, moves the
 * queue's head into currentAsset and publishes the rest as assetQueue. performCta then shifts
 * currentAsset into lastAsset and polls the next asset. The two should… methods read the
 * revealReward flag of those two assets, and revealReward reports success through
 * isRewardRevealed. Both network calls share isLoading and error, and every outcome reaches
 * observers through LiveData.
 */
package com.caltalio.android.sdk.cointech.features.rewards.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.rewards.data.Asset
import com.caltalio.android.sdk.cointech.features.rewards.data.RewardDetailsResponse
import com.caltalio.android.sdk.cointech.features.rewards.network.RewardsRepository
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.apiCall
import kotlinx.coroutines.launch
import java.util.Queue

class RewardDetailsViewModel(application: Application) : AndroidViewModel(application) {

    private val _rewardDetailsResponse = MutableLiveData<RewardDetailsResponse>()

    private val _isLoading = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<String>()

    /**
     * Holds the assets not yet shown; performCta polls this same Queue object in place rather than
     * posting a new one.
     */
    private val _assetQueue = MutableLiveData<Queue<Asset>>()
    private val _isRewardRevealed = MutableLiveData<Boolean>()
    private val _currentAsset = MutableLiveData<Asset>()
    /**
     * Asset shown before the current one; only performCta writes it, so it stays null until a call
     * finds assets left.
     */
    var lastAsset = MutableLiveData<Asset>()
    val assetQueue: LiveData<Queue<Asset>> get() = _assetQueue
    val currentAsset: LiveData<Asset> get() = _currentAsset
    val error: LiveData<String> get() = _error


    fun getRewardDetails(gameId: Long, context: Context) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            apiCall({
                // The base URL is picked here but not used further
                if (context.packageName.contains("debug", true)) {
                    NetworkURL.REWARD_STAGING_URL
                } else {
                    NetworkURL.REWARD_PROD_URL
                }

                // Writes the Authorization header into the shared CointechSdk.headerPair before
                // the repository request is made.
                CointechSdk.headerPair["Authorization"] = "Bearer <API_TOKEN>"
                val rewardsRepository = RewardsRepository()
                val response = rewardsRepository.getRewardDetails(gameId, context)
                if (response != null && response.isSuccessful) {
                    val rewardDetailsResponse =
                        response.body()
                    if (rewardDetailsResponse != null && rewardDetailsResponse.status) {
                        _rewardDetailsResponse.postValue(
                            response.body() as RewardDetailsResponse
                        )
                        // Initialize assets list
                        _currentAsset.postValue(rewardDetailsResponse.rewardDetails?.assets?.poll())
                        _assetQueue.postValue(
                            rewardDetailsResponse.rewardDetails?.assets
                        )

                    } else {
                        // A body with status false or a null body ends here; with a null body the
                        // posted error is null.
                        _error.postValue(rewardDetailsResponse?.message)
                    }
                    _isLoading.postValue(false)

                } else {
                    _error.postValue(response?.message())
                    _isLoading.postValue(false)
                }

            },
                {
                    // The second handler posts the no-connection text and the third the
                    // exception's message; like the body's paths, both set isLoading back to
                    // false.
                    _error.postValue(context.getString(R.string.no_internet_connection))
                    _isLoading.postValue(false)
                },
                { exception: Exception ->
                    _error.postValue(exception.message.toString())
                    _isLoading.postValue(false)
                })
        }
    }


    val rewardDetailsResponse: LiveData<RewardDetailsResponse> get() = _rewardDetailsResponse
    val isLoading: LiveData<Boolean> get() = _isLoading
    val isRewardRevealed: LiveData<Boolean> get() = _isRewardRevealed

    fun performCta() {
        val data = rewardDetailsResponse.value
        // Continuing the example, the first call gives lastAsset A, currentAsset B and queue [C],
        // and the next gives B, C and []; after that calls change nothing, so currentAsset stays
        // on C.
        if (assetQueue.value.isNullOrEmpty().not()){
            lastAsset.value = _currentAsset.value
            // This poll() changes the queue in place without posting _assetQueue again, so
            // assetQueue observers are not notified. The values are set at once, so lastAsset
            // and currentAsset return their new values right after this call.
            _currentAsset.value = assetQueue.value?.poll()
        }
    }

    fun revealReward(rewardId: Long, context: Context) {

        viewModelScope.launch {
            apiCall({
                // Unlike getRewardDetails, this call raises isLoading inside the block passed to
                // apiCall rather than before it.
                _isLoading.postValue(true)
                val rewardsRepository = RewardsRepository()
                val response = rewardsRepository.getRevealReward(rewardId, context)
                if (response != null && response.isSuccessful) {
                    val rewardDetailsResponse =
                        response.body()
                    if (rewardDetailsResponse != null && rewardDetailsResponse.status) {
                        // Only a successful reveal sets this flag, and nothing in this class sets
                        // it back to false.
                        _isRewardRevealed.postValue(true)
                    } else {
                        _error.postValue(rewardDetailsResponse?.message)
                    }
                    _isLoading.postValue(false)

                } else {
                    _error.postValue(response?.message())
                    _isLoading.postValue(false)
                }

            },
                {
                    _error.postValue(context.getString(R.string.no_internet_connection))
                    _isLoading.postValue(false)
                },
                { exception: Exception ->
                    _error.postValue(exception.message.toString())
                    _isLoading.postValue(false)
                })
        }
    }

    fun getLastAssetValue() = lastAsset.value

    private fun getCurrentAssetValue() = currentAsset.value

    /**
     * False while currentAsset is null, as before details load or when the response carried no
     * assets.
     */
    fun shouldCallRevealRewardApi() = getCurrentAssetValue()?.revealReward == true

    /**
     * Reads the asset performCta just moved past, so this can be true only after performCta has
     * advanced at least once.
     */
    fun shouldRevealReward() = getLastAssetValue()?.revealReward == true

}
