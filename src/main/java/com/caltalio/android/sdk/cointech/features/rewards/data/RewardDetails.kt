/*
 * Gson fills the assets Queue in JSON array order, so polling yields the first asset first.
 */
package com.caltalio.android.sdk.cointech.features.rewards.data

import com.google.gson.annotations.SerializedName
import java.util.Queue

data class RewardDetails(
    @SerializedName("assets") val assets: Queue<Asset>,
    @SerializedName("reward") val reward: Reward
)
