/*
 * Gson target for a reply carrying a list of dealer implements: JSON "status" fills isSuccessful,
 * which stays false if missing, and "data" fills the list.
 */
package com.caltalio.krishe.rental.features.dealer.data.remote.responses

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement

import com.google.gson.annotations.SerializedName

class DealerImplementResponse {
    @SerializedName("status")
    var isSuccessful = false

    var message: String? = null

    @SerializedName("data")
    var dealerImplementList: List<DealerImplement>? = null
}
