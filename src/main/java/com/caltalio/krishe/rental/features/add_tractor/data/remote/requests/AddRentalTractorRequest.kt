package com.caltalio.krishe.rental.features.add_tractor.data.remote.requests

import com.caltalio.krishe.rental.features.modify_tractor.data.remote.requests.AddTractorRequestItem
import uf.c

/**
 * Request body for adding tractors; both fields are nullable and default to null when not set.
 */
data class AddRentalTractorRequest(
    // Define the user_id field with the correct alias and class type
    @c("user_id")
    var userId: String? = null,

    // Define the tractors field with the correct alias and class type
    @c("tractors")
    var tractors: List<AddTractorRequestItem>? = null
)
