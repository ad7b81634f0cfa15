/*
 * Gson-mapped request body that submits a batch of ReferralContact entries under the referrals
 * key, along with the user and referral ids.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.request

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class ReferralSubmitRequest(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("referral_id")
    val referralId: Int,
    @SerializedName("referrals")
    val referrals: ArrayList<ReferralContact>
)
