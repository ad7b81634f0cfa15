package com.caltalio.android.sdk.cointech.features.wallet.network

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager
import tf.n_2

class OfferDetailsRepository {

    /**
     * Evaluates to null instead of posting when the shared API interface is absent.
     */
    suspend fun postOfferClaim(body: n_2) =
        GamingApiManager.gamingApiInterface?.postOfferClaim(body, CointechSdk.headerPair)
}
