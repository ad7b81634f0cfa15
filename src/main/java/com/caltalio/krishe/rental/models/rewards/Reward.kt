/*
 * Holds one parsed reward, with Gson annotations mapping the snake_case JSON keys onto camelCase
 * properties.
 */
package com.caltalio.krishe.rental.models.rewards

import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("meta") val metaData: Meta,
    @SerializedName("reward_id") val rewardId: Int,
    @SerializedName("reward_type") val rewardType: String
)
