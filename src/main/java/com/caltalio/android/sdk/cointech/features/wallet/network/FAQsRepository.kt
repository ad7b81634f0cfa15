/*
 * Fetches rewards FAQ data through the gaming API interface with the SDK header pair, yielding
 * null when no interface exists.
 */
package com.caltalio.android.sdk.cointech.features.wallet.network

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager

class FAQsRepository {

    suspend fun getRewardsFAQData() =
        GamingApiManager.getGamingApiInterface()?.getRewardsFAQData(CointechSdk.headerPair)
}
