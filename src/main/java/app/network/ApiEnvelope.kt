/*
 * Generic Gson response wrapper that pairs a status flag and an optional message with a nullable
 * payload of type T.
 */
package app.network

import java.io.Serializable
import com.google.gson.annotations.SerializedName

open class ApiEnvelope<T> : Serializable {
    @SerializedName(value = "status")
    var isStatus: Boolean = false

    @SerializedName(value = "message")
    var message: String? = null

    @SerializedName(value = "data")
    var data: T? = null

}
