/*
 * Wraps a server reply: a success flag from the status key, a message, and dealer implements under
 * data.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

class RentalDealerImplementResponse {
    @SerializedName("status")
    var isSuccessful = false
    var message: String? = null

    @SerializedName("data")
    var rentalDealerImplementList: List<RentalDealerImplement>? = null
}
