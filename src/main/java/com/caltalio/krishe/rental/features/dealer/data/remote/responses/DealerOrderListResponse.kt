/*
 * Gson target for a reply carrying a list of dealer orders under "data"; isSuccessful comes from
 * "status" and defaults to false when absent.
 */
package com.caltalio.krishe.rental.features.dealer.data.remote.responses

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem

import com.google.gson.annotations.SerializedName

class DealerOrderListResponse {
    @SerializedName("status")
    var isSuccessful = false

    var message: String? = null

    @SerializedName("data")
    var dealerOrderItemList: List<DealerOrderItem>? = null
}
