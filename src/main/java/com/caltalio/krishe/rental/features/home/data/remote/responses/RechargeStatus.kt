/*
 * Gson model of a recharge log entry: its state, amount, invoice and order ids, nested payment
 * details, creation time, location and status. Companion constants give fixed strings for
 * successful, failed and pending outcomes to compare against.
 */
package com.caltalio.krishe.rental.features.home.data.remote.responses

import com.google.gson.annotations.SerializedName


class RechargeStatus {

    @SerializedName("rechargelog_id")
    var rehargeLogId: Long? = null

    @SerializedName("current_state")
    var currentState: String? = null

    @SerializedName("amount")
    var amount: Double? = null

    @SerializedName("invoice_id")
    var invoiceId: String? = null

    @SerializedName("order_id")
    var orderId: String? = null

    /**
     * The nested JSON object is mapped to PaymentDetails.
     */
    @SerializedName("payment_details")
    var paymentDetails: PaymentDetails? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("customer_location")
    var customerLocation: String? = null

    @SerializedName("status")
    var status: String? = null


    /**
     * Comparisons against these constants are exact string matches, so the letter case must agree
     * with the server's values.
     */
    companion object {
       const val RECHARGE_STATUS_SUCCESSFUL = "SUCCESSFUL"
       const val RECHARGE_STATUS_FAILED = "FAILED"
       const val RECHARGE_STATUS_PENDING = "PENDING"
    }
}
