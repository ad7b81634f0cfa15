/*
 * Top-level reply: Gson reads the payload from data, with status and message alongside it.
 */
package com.caltalio.android.sdk.cointech.features.rewards.data

import com.google.gson.annotations.SerializedName

data class RewardDetailsResponse(
    @SerializedName("data") val rewardDetails: RewardDetails,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Boolean
)
