/*
 * Request body whose completion details default to empty text, not null.
 */
package com.caltalio.krishe.rental.features.order.data.remote.requests

import com.google.gson.annotations.SerializedName

data class MarkOrderCompleteRequest(
    @SerializedName("completion_details")
    var completionDetails: String? = ""
)
