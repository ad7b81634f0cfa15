/*
 * Wraps a reply: status maps to isSuccessful and the data object parses into KSKUserPayload.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

class KSKUserResponse {
    @SerializedName("status")
    var isSuccessful = false
    var message: String? = null

    @SerializedName("data")
    var data: KSKUserPayload? = null
}
