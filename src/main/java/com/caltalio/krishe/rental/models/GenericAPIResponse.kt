/*
 * Maps JSON status to isSuccessful, false by default, plus a message.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

class GenericAPIResponse {
    @SerializedName("status")
    var isSuccessful = false
    var message: String? = null
}
