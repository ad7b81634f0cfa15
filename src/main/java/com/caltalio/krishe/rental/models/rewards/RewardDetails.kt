/*
 * Pairs a parsed reward with its assets, which Gson reads from the "assets" array into a Queue
 * rather than a list.
 */
package com.caltalio.krishe.rental.models.rewards

import com.google.gson.annotations.SerializedName
import java.util.Queue

data class RewardDetails(
    @SerializedName("assets") val assets: Queue<Asset>,
    @SerializedName("reward") val reward: Reward
)
