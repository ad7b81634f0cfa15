/*
 * Gson-mapped FAQ response whose nullable data holds, under the faqs key, a map from each string
 * key to a list of strings.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.response

import com.google.gson.annotations.SerializedName

data class ReferralFAQResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
) {
    data class Data(
        @SerializedName("faqs")
        val faqs: Map<String, List<String>>
    )
}
