package com.caltalio.krishe.rental.features.order.data.remote.requests

import uf.c

/**
 * Request body for marking an order paid; each property is written under the JSON key named in its
 * annotation.
 */
data class MarkOrderPaidRequest(
    @c("paid") var isPaid: Boolean,

    @c("paid_at") var paidAt: String,
)
