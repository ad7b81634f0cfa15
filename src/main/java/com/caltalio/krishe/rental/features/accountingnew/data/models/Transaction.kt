/*
 * Serializable transaction record whose fields map to JSON keys through Gson; amount is an Int
 * defaulting to zero, and only tripDate is nullable.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Transaction : Serializable {
    @Expose
    @SerializedName("amount")
    var amount = 0

    @Expose
    @SerializedName("trip_date")
    var tripDate: String? = null

    @Expose
    @SerializedName("type")
    var type = ""

    @Expose
    @SerializedName("comments")
    var comments = ""

    @Expose
    @SerializedName("work_type")
    var workType = ""

    @Expose
    @SerializedName("transaction_date")
    var transactionDate = ""

    @Expose
    @SerializedName("transaction_ts")
    var transactionTs = ""

    @Expose
    @SerializedName("image_url")
    var imageUrl = ""

    @SerializedName("local_image_uri")
    var loadUrl = ""
}
