/*
 * Gson response whose JSON data array becomes TractorImplement records, with JSON status read into
 * isSuccessful and a message.
 */
package com.caltalio.krishe.rental.features.implement.data.remote.responses

import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.google.gson.annotations.SerializedName

class MultipleImplementResponse {
    @SerializedName("status")
    var isSuccessful = false
    var message: String? = null

    @SerializedName("data")
    var implementList: List<TractorImplement>? = null
}
