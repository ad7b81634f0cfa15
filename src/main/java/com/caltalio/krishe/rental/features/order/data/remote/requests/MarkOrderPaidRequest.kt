/*
 * Gson request body that marks an order paid, serialized under the keys paid and paid_at.
 */
package com.caltalio.krishe.rental.features.order.data.remote.requests

import com.google.gson.annotations.SerializedName

data class MarkOrderPaidRequest(
    @SerializedName("paid") var isPaid: Boolean,

    @SerializedName("paid_at") var paidAt: String,
)
