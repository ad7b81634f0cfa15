package com.caltalio.krishe.rental.features.dealer.data.remote.responses

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement

import uf.c

/**
 * The "status" flag maps to isSuccessful and defaults to false when absent; message has no key
 * annotation, so it binds by its own field name.
 */
class DealerImplementResponse {
    @c("status")
    var isSuccessful = false

    var message: String? = null

    @c("data")
    var dealerImplementList: List<DealerImplement>? = null
}
