/*
 * Wraps two per-user calls on the gaming API interface, current rewards and reward history, each
 * sent with the SDK header pair.
 */
package com.caltalio.android.sdk.cointech.features.wallet.network

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager

class WalletRepository {

    /**
     * Both calls evaluate to null when no API interface is returned.
     */
    suspend fun getAllRewards(userId: String) =
        GamingApiManager.getGamingApiInterface()?.getRewardsData(userId, CointechSdk.headerPair)

    suspend fun getRewardHistory(userId: String) =
        GamingApiManager.getGamingApiInterface()?.getRewardsHistoryData(userId, CointechSdk.headerPair)

}
