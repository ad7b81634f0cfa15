/*
 * Wallet reply: a status flag and message, with balance, offers, claimed offers and rewards nested
 * in Data.
 */
package com.caltalio.krishe.rental.models.wallet

import com.google.gson.annotations.SerializedName

data class WalletResponse(
    @SerializedName("data")
        val data: Data?,
    val message: String,
    val status: Boolean
) {
    /**
     * Reached only through the nullable data property, so callers must null-check first.
     */
    data class Data(
        val balance: Int,
        val claimed_offers: List<ClaimedOffer>,
        val offers: List<Offer>,
        val rewards: List<Reward>
    )
}
