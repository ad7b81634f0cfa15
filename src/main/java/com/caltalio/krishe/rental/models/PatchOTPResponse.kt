/*
 * Wraps a server reply: a success flag read from the status key, a message, and PatchOrderDetails
 * under data.
 */
package com.caltalio.krishe.rental.models

import com.caltalio.krishe.rental.DBModels.PatchOrderDetails
import com.google.gson.annotations.SerializedName

class PatchOTPResponse {
    @SerializedName("status")
    var isSuccessful = false
    var message: String? = null

    @SerializedName("data")
    var plotOrderDetails: PatchOrderDetails? = null
}
