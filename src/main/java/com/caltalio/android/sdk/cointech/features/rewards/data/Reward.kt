/*
 * Gson maps one reward: its numeric id, type string and the nested Meta under meta.
 */
package com.caltalio.android.sdk.cointech.features.rewards.data

import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("meta") val metaData: Meta,
    @SerializedName("reward_id") val rewardId: Int,
    @SerializedName("reward_type") val rewardType: String
)
