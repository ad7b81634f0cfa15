package com.caltalio.krishe.rental.features.add_tractor.data.remote.requests

import com.google.gson.annotations.SerializedName
import com.caltalio.krishe.rental.features.modify_tractor.data.remote.requests.AddTractorRequestItem

/**
 * Request body for adding tractors; both fields are nullable and default to null when not set.
 */
data class AddRentalTractorRequest(
    // Define the user_id field with the correct alias and class type
    @SerializedName("user_id")
    var userId: String? = null,

    // Define the tractors field with the correct alias and class type
    @SerializedName("tractors")
    var tractors: List<AddTractorRequestItem>? = null
)
