/*
 * Gson request body for creating an order, mapping each property to a snake_case JSON key. The two
 * id fields must be passed to the constructor but may be null. The other text fields default to
 * null. billAmount and timePeriod are non-null Ints that default to 0, so they always carry a
 * number.
 */
package com.caltalio.krishe.rental.features.order.data.remote.requests

import com.google.gson.annotations.SerializedName

data class AddOrderRequest(
    @SerializedName("tractor_fk_id")
    var tid: Long?,
    @SerializedName("implement_fk_id")
    var implementId: Long?,
    @SerializedName("farmer_name")
    var farmerName: String? = null,
    @SerializedName("farmer_phone")
    var phoneNumber: String? = null,
    @SerializedName("village")
    var village: String? = null,
    @SerializedName("area")
    var area: String? = null,
    @SerializedName("distance_from_home")
    var distanceFromVillage: String? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("start_time")
    var time: String? = null,
    @SerializedName("bill_amount")
    var billAmount: Int = 0,
    @SerializedName("duration")
    var timePeriod: Int = 0,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("remind_at")
    var remindAt: String? = null,
    @SerializedName("system_order_id")
    var systemOrderId: Long? = null
)
