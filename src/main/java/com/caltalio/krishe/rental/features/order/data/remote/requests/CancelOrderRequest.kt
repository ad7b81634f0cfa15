/*
 * Request body whose reason defaults to a fixed code unless given.
 */
package com.caltalio.krishe.rental.features.order.data.remote.requests

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
    @SerializedName("reason")
    var reason: String? = "cancelled_by_re"
)
