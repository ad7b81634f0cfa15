/*
 * Wraps a server reply: a status flag, the orders under the data key, and a message.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

class OrderResponseModel {
    @SerializedName("status")
    var isStatus: Boolean = false

    @SerializedName("data")
    var orderItems: List<OrderItem>? = null

    var message: String? = null
}
