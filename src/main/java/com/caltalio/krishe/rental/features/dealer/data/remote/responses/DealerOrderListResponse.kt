package com.caltalio.krishe.rental.features.dealer.data.remote.responses

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem

import uf.c

/**
 * The list is null rather than empty when "data" is absent; isSuccessful defaults to false.
 */
class DealerOrderListResponse {
    @c("status")
    var isSuccessful = false

    var message: String? = null

    @c("data")
    var dealerOrderItemList: List<DealerOrderItem>? = null
}
