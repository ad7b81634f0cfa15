/*
 * Gson-mapped rewards FAQ response: a status and message, plus optional data holding a contact, an
 * optional typed asset URL, and FAQs as maps from keys to string lists.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

data class RewardsFAQResponse(
    @SerializedName("data")
    val data: Data?,
    val message: String,
    val status: Boolean
) {

    data class Data(
        val asset: Asset?,
        val contact: String,
        val faqs: List<Map<String, List<String>>>
    ) {
        data class Asset(
            val type: String,
            val url: String
        )
    }
}
