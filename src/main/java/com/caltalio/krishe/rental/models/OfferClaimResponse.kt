/*
 * Immutable reply with message, status and a nested Data holding txn_ref and updated_balance.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

data class OfferClaimResponse(
    @SerializedName("data")
    val `data`: Data,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val txn_ref: String,
        val updated_balance: Double
    )
}
