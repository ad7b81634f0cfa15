/*
 * Response to a recharge request that pairs a payment link with the recharge id. Either one is
 * null if absent.
 */
package com.caltalio.krishe.rental.features.home.data.remote.responses

import com.google.gson.annotations.SerializedName


class RechargeRequestResponse {

    @SerializedName("payment_link")
    var paymentLink: String? = null

    @SerializedName("recharge_id")
    var rechargeId: Long? = null
}
