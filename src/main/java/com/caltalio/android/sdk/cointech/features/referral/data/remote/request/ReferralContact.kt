/*
 * Gson-mapped contact for one referred person: name and phone are required, while district may
 * stay null.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.request

import com.google.gson.annotations.SerializedName

data class ReferralContact(
    @SerializedName("person_name")
    var name: String,
    @SerializedName("person_phone")
    var mobileNo: String,
    @SerializedName("district")
    var district: String? = null
)
