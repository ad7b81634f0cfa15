/*
 * Immutable reply carrying a ServiceItem list, a message and a status flag, all declared non-null.
 */
package com.caltalio.krishe.rental.models

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class ImplementationListResponse(
    @SerializedName("data")
    val `data`: ArrayList<ServiceItem>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)
