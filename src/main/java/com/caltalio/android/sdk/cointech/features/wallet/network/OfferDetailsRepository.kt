/*
 * Posts an offer-claim JSON body through the gaming API interface, sending the SDK header pair
 * alongside it.
 */
package com.caltalio.android.sdk.cointech.features.wallet.network

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager
import com.google.gson.JsonObject

class OfferDetailsRepository {

    /**
     * Evaluates to null without sending anything when getGamingApiInterface returns null.
     */
    suspend fun postOfferClaim(body: JsonObject) =
        GamingApiManager.getGamingApiInterface()?.postOfferClaim(body, CointechSdk.headerPair)
}
