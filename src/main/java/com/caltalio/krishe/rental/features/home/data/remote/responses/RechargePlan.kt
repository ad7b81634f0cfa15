/*
 * Serializable recharge plan read from JSON. The private setters leave the prices and validity to
 * deserialization or their zero defaults.
 */
package com.caltalio.krishe.rental.features.home.data.remote.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RechargePlan : Serializable {

    @SerializedName("plan_id")
    val planId = 1L

    @SerializedName("offer")
    var offerPrice: Long = 0
        private set

    /**
     * The JSON key contains a space and must match it exactly. The offer price above comes from
     * the separate "offer" key.
     */
    @SerializedName("original price")
    var originalPrice: Long = 0
        private set

    @SerializedName("validity_days")
    var validityDays: Int = 0
        private set
}
