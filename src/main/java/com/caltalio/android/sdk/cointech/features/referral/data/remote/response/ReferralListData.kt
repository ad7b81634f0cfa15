/*
 * Gson-mapped referral list payload: a total count, a demo video URL, a reward type string, the
 * ReferralHistoryModel entries, optional WhatsApp reminder text and a flag for whether district is
 * enabled.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.response

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class ReferralListData(
    @SerializedName("total")
    val total: Int,
    @SerializedName("demo_video_url")
    val demoVideoUrl: String,
    @SerializedName("reward_type")
    val rewardType: String,
    @SerializedName("referrals")
    val referrals: ArrayList<ReferralHistoryModel>,
    @SerializedName("whatsapp_reminder_text")
    val whatsAppReminderText: String?,
    @SerializedName("is_district_enabled")
    val isDistrictEnabled: Boolean = false
)
