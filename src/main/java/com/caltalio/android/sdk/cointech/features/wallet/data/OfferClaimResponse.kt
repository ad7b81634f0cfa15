package com.caltalio.android.sdk.cointech.features.wallet.data

import com.google.gson.annotations.SerializedName

/**
 * Answer of offers/claim; data is null when the claim failed or did not reach the server.
 */
data class OfferClaimResponse(
    @SerializedName("data")
    val `data`: Data?,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val txn_ref: String?,
        val updated_balance: Double?,
        val payment_link: String?,
        val payment_via: String?
    )
}
