/*
 * Gson response holding a TractorImplement list under data; isSuccessful stays false unless JSON
 * status sets it true.
 */
package com.caltalio.krishe.rental.features.implement.data.remote.responses

import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.google.gson.annotations.SerializedName

class UserAllImplementResponse {
    @SerializedName("status")
    var isSuccessful = false
    var message: String? = null

    @SerializedName("data")
    var tractorImplementList: List<TractorImplement>? = null
}
