/*
 * Gson response with a status flag, a message and a map from string keys to string lists.
 */
package com.caltalio.krishe.rental.features.implement.data.remote.responses

import com.google.gson.annotations.SerializedName

class AllImplementResponse {
    @SerializedName("status")
    var isSuccessful = false
    var message: String? = null

    @SerializedName("data")
    var implementModels: HashMap<String, List<String>>? = null
}
