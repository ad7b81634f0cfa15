/*
 * Gson response wrapper with a status flag and message around a Data payload. The payload holds
 * tagging, wallet and support details, where untaggedCount and lastWorkDoneAt are keyed maps and
 * the last two fields may be absent.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

data class CampaignInfo(
	val data: Data,
	val message: String,
	val status: Boolean
) {
	data class Data(
		@SerializedName("is_patch_tagging_enabled")
		val isPatchTaggingEnabled: Boolean,
		@SerializedName("untagged_count")
		val untaggedCount: Map<String, Int>,
		@SerializedName("wallet_balance")
		val walletBalance: Double,
		@SerializedName("is_wallet_available")
		val isWalletAvailable: Boolean,
		@SerializedName("last_work_done_at")
		val lastWorkDoneAt: Map<String, String>?,
		@SerializedName("customer_support_phone")
		val customerSupportPhone: Long?
	)
}
