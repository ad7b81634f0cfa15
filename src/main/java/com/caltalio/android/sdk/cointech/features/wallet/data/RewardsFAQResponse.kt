package com.caltalio.android.sdk.cointech.features.wallet.data

import com.google.gson.annotations.SerializedName

/**
 * Answer of wallet/faqs: each faqs entry maps a question to its answer lines.
 */
data class RewardsFAQResponse(
    @SerializedName("data")
    val data: Data?,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val asset: Asset?,
        val contact: String,
        val faqs: List<Map<String, List<String>>>
    ) {
        data class Asset(
            val type: String,
            val url: String
        )
    }
}
