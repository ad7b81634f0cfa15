/*
 * Gson request body for adding a tractor: each property maps to a snake_case JSON key through
 * SerializedName, and the hourly, daily and per-acre prices are nullable integers.
 */
package com.caltalio.krishe.rental.features.modify_tractor.data.remote.requests

import com.google.gson.annotations.SerializedName

class AddTractorRequestItem {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("manufacturer")
    var manufacturer: String? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("price_per_hour")
    var pricePerHour: Int? = null

    @SerializedName("price_per_day")
    var pricePerDay: Int? = null

    @SerializedName("price_per_acre")
    var pricePerAcre: Int? = null
}
