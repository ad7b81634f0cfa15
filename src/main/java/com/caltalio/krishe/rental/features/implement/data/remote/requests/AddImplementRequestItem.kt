/*
 * Gson request body for one implement to add; annotated fields are sent under the snake_case keys
 * given, the rest under their property names.
 */
package com.caltalio.krishe.rental.features.implement.data.remote.requests

import com.google.gson.annotations.SerializedName

class AddImplementRequestItem {
    @SerializedName("tractor_fk_id")
    var tractorId: String? = null
    /**
     * Unannotated, so it is sent as key "rate" and defaults to 0 instead of null.
     */
    var rate = 0
    @SerializedName("imp_type")
    var type: String? = null
    var model: String? = null
    var name: String? = null

    @SerializedName("price_per_day")
    var pricePerDay: Int? = null

    @SerializedName("price_per_hour")
    var pricePerHour: Int? = null

    @SerializedName("price_per_acre")
    var pricePerAcre: Int? = null
}
