/*
 * Holds the service part of an order as Gson reads it from JSON; every field is nullable, so
 * missing keys stay null rather than zero. OrderItem and the pulsed order items keep it as JSON
 * text and rebuild it with Gson.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderServiceDetails : Serializable {
    @SerializedName("category")
    var category: String? = null

    @SerializedName("subcategory")
    var subcategory: String? = null

    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("duration")
    var duration: Int? = null

    @SerializedName("job_start_time")
    var jobStartTime: String? = null

    @SerializedName("area")
    var area: Float? = null

    @SerializedName("price_unit")
    var priceUnit: String? = null

    @SerializedName("price")
    var price: Float? = null

    @SerializedName("total_price")
    var totalPrice: Float? = null

    @SerializedName("rate_card")
    var rateCard: String? = null

    @SerializedName("comments")
    var comments: String? = null
}
