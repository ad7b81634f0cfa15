/*
 * Wraps a reply: status becomes isSuccessful, data becomes orderItem.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

class ModifyOrderResponse {
    @SerializedName("status")
    var isSuccessful = false
    var message: String? = null

    @SerializedName("data")
    var orderItem: OrderItem? = null
        /**
         * The setter is private, so outside code replaces the item only through setOrderItems.
         */
        private set

    fun setOrderItems(orderItem: OrderItem?) {
        this.orderItem = orderItem
    }
}
