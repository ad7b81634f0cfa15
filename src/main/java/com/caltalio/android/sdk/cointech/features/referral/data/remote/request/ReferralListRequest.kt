/*
 * Gson-mapped request body for listing referrals, with required user and referral ids plus
 * optional type and status strings that default to null.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.request

import com.google.gson.annotations.SerializedName

data class ReferralListRequest(
    @SerializedName("user_id")
    var userId: Int,
    @SerializedName("referral_id")
    var referralId: Int,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("status")
    var status: String? = null
)
