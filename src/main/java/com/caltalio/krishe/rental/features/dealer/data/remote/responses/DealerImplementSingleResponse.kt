/*
 * Gson target for a reply carrying one dealer implement under "data", with "status" read into
 * isSuccessful and "message" matched by field name.
 */
package com.caltalio.krishe.rental.features.dealer.data.remote.responses

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement

import com.google.gson.annotations.SerializedName

class DealerImplementSingleResponse {
    @SerializedName("status")
    var isSuccessful = false

    var message: String? = null

    @SerializedName("data")
    var dealerImplement: DealerImplement? = null
}
