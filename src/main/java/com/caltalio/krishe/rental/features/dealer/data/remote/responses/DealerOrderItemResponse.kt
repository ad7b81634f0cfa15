/*
 * Gson target for a reply carrying one dealer order under "data"; isSuccessful comes from "status"
 * and defaults to false.
 */
package com.caltalio.krishe.rental.features.dealer.data.remote.responses

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem

import com.google.gson.annotations.SerializedName

class DealerOrderItemResponse {
    @SerializedName("status")
    var isSuccessful = false

    var message: String? = null

    @SerializedName("data")
    var dealerOrderItem: DealerOrderItem? = null
}
