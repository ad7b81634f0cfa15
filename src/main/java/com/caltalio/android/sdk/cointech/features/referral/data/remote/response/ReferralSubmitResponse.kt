/*
 * Holds the JSON reply to a referral submission, mapping its snake_case keys onto Kotlin
 * properties through Gson's SerializedName.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.response

import com.google.gson.annotations.SerializedName

data class ReferralSubmitResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("is_game")
    val isGame: Boolean,
    @SerializedName("game_id")
    val gameId: Long
)
