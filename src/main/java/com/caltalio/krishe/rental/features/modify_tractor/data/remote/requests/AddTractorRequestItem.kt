package com.caltalio.krishe.rental.features.modify_tractor.data.remote.requests

import uf.c

/**
 * Request body for adding a tractor; unset fields stay null.
 */
class AddTractorRequestItem {
    @c("name")
    var name: String? = null

    @c("manufacturer")
    var manufacturer: String? = null

    @c("model")
    var model: String? = null

    /**
     * Prices are whole numbers.
     */
    @c("price_per_hour")
    var pricePerHour: Int? = null

    @c("price_per_day")
    var pricePerDay: Int? = null

    @c("price_per_acre")
    var pricePerAcre: Int? = null
}
