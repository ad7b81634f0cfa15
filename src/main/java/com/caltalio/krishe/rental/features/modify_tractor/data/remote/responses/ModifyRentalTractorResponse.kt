/*
 * Gson model for a tractor modification response: JSON status fills isSuccessful, data fills the
 * RentalTractor, and message uses its own field name.
 */
package com.caltalio.krishe.rental.features.modify_tractor.data.remote.responses

import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor

import com.google.gson.annotations.SerializedName

class ModifyRentalTractorResponse {
    @SerializedName("status")
    var isSuccessful: Boolean = false

    @SerializedName("data")
    var rentalTractor: RentalTractor? = null
    var message : String? = null

}
