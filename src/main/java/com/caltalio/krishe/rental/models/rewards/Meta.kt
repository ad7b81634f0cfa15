package com.caltalio.krishe.rental.models.rewards

import uf.c

/**
 * Pairs a reward amount with the asset used to present it.
 */
data class Meta(
    @c("amount")
    val amount: Double,
    @c("asset")
    val asset: Asset
)
