/*
 * A generic envelope that Gson fills from JSON, mapping the status, message and data keys to a
 * success flag, a message and a typed payload.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

import com.google.gson.annotations.SerializedName

open class BaseResponse<T> {

    @SerializedName("status")
    var isSuccessful: Boolean = false

    @SerializedName("message")
    var message: String? = ""

    @SerializedName("data")
    var data: T? = null

    override fun toString(): String {
        return "BaseResponse(isSuccessful=$isSuccessful, message=$message, data=$data)"
    }
}
