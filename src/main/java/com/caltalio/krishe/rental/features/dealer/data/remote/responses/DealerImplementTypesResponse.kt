package com.caltalio.krishe.rental.features.dealer.data.remote.responses

import uf.c

/**
 * "data" here is a plain list of type names; isSuccessful defaults to false.
 */
class DealerImplementTypesResponse {
    @c("status")
    var isSuccessful = false

    var message: String? = null

    @c("data")
    var implementTypes: List<String>? = null
}
