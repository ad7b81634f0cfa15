/*
 * Wraps a server reply: a status flag, pulsed orders in object form under data, and a message.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

class PulsedOrderResponseModel {
    @SerializedName("status")
    var isStatus = false

    @SerializedName("data")
    var pulsedOrderExtendedItems: List<PulsedOrderExtendedItem>? = null
    var message: String? = null
}
