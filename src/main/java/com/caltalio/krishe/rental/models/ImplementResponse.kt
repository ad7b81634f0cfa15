/*
 * Wraps a reply whose status becomes isSuccessful and whose data object becomes a
 * TractorImplement, null when absent.
 */
package com.caltalio.krishe.rental.models

import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.google.gson.annotations.SerializedName

class ImplementResponse {
    @SerializedName("status")
    var isSuccessful = false
    var message: String? = null

    @SerializedName("data")
    var tractorImplement: TractorImplement? = null
}
