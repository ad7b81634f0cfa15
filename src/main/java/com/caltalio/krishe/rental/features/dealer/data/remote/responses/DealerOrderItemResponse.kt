package com.caltalio.krishe.rental.features.dealer.data.remote.responses

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem

import uf.c

/**
 * Carries one order under "data"; isSuccessful is false unless "status" says otherwise.
 */
class DealerOrderItemResponse {
    @c("status")
    var isSuccessful = false

    var message: String? = null

    @c("data")
    var dealerOrderItem: DealerOrderItem? = null
}
