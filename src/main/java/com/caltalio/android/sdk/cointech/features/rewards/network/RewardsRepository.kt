/*
 * Fetches a reward's details, or reveals a reward, by building a path from its id and sending it
 * through the gaming interface with CointechSdk.headerPair. Each call returns null if no interface
 * is returned.
 */
package com.caltalio.android.sdk.cointech.features.rewards.network

import android.content.Context
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.rewards.data.RewardDetailsResponse
import retrofit2.Response

class RewardsRepository {
    suspend fun getRewardDetails(rewardId: Long, context: Context): Response<RewardDetailsResponse>? {
        // For rewardId 42, the path is "/rewards/detail/42".
        val url = "/rewards/detail/" + rewardId.toString()

        return GamingApiManager.getGamingApiInterface()?.getRewardDetails(url, CointechSdk.headerPair)

    }
    suspend fun getRevealReward(rewardId: Long, context: Context): Response<RewardDetailsResponse>? {
        val url = "/rewards/reveal/" + rewardId.toString()

        return GamingApiManager.getGamingApiInterface()?.getRewardRevel(url, CointechSdk.headerPair)
    }
}
