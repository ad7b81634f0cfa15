/*
 * Gson target for a reply whose "data" is a list of implement type strings, with "status" read
 * into isSuccessful.
 */
package com.caltalio.krishe.rental.features.dealer.data.remote.responses

import com.google.gson.annotations.SerializedName

class DealerImplementTypesResponse {
    @SerializedName("status")
    var isSuccessful = false

    var message: String? = null

    @SerializedName("data")
    var implementTypes: List<String>? = null
}
