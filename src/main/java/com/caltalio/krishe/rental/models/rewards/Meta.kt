/*
 * Pairs a reward amount, held as a Double, with its Asset.
 */
package com.caltalio.krishe.rental.models.rewards

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("asset")
    val asset: Asset
)
