package com.caltalio.krishe.rental.models.wallet

import uf.c

/**
 * data is the only nullable property here, so callers must handle it being null.
 */
data class WalletResponse(
    @c("data")
        val data: Data?,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val balance: Int,
        val claimed_offers: List<ClaimedOffer>,
        val offers: List<Offer>,
        val rewards: List<Reward>
    )
}
