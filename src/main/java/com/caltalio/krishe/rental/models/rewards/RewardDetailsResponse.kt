/*
 * Wraps a reply whose "data" key holds the reward details, alongside a message and a boolean
 * status.
 */
package com.caltalio.krishe.rental.models.rewards

import com.google.gson.annotations.SerializedName

data class RewardDetailsResponse(
    @SerializedName("data") val rewardDetails: RewardDetails,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Boolean
)
