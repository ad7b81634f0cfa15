/*
 * Gson request body for a recharge that names the plan, source and tractor, with a recharge type.
 */
package com.caltalio.krishe.rental.features.home.data.remote.requests

import com.google.gson.annotations.SerializedName


class RechargeRequest {
    @SerializedName("plan_id")
    var planId: Long? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("tractor_id")
    var tractorId: Long? = null

    /**
     * Defaults to "Immediate", so it has a value even when the caller never sets it.
     */
    @SerializedName("recharge_type")
    var rechargeType: String = "Immediate"
}
