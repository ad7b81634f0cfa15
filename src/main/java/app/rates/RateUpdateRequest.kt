package app.rates

import com.google.gson.annotations.SerializedName

/**
 * Body of ApiService.updateImplement: the new rate of one implement's rate card.
 */
data class RateUpdateRequest(
    @SerializedName("implement_id") val implementId: Int,
    @SerializedName("rate") val rate: Double,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("rate_type") val rateType: String
)
