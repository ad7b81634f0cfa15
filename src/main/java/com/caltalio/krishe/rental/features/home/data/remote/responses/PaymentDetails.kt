/*
 * Gson model of a payment's method and what it was paid via, nested inside RechargeStatus.
 */
package com.caltalio.krishe.rental.features.home.data.remote.responses

import com.google.gson.annotations.SerializedName


class PaymentDetails {
    @SerializedName("method")
    var method: String? = null

    @SerializedName("payment_via")
    var paymentVia: String? = null
}
