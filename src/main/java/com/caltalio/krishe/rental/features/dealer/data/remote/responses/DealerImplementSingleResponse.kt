package com.caltalio.krishe.rental.features.dealer.data.remote.responses

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement

import uf.c

/**
 * isSuccessful stays false when "status" is missing; dealerImplement is null when "data" is
 * absent.
 */
class DealerImplementSingleResponse {
    @c("status")
    var isSuccessful = false

    var message: String? = null

    @c("data")
    var dealerImplement: DealerImplement? = null
}
