package com.caltalio.krishe.rental.models

import json.JsonName

data class CampaignInfo(
	val data: Data,
	val message: String,
	val status: Boolean
) {
	/**
	 * Typed payload of the campaign info response; lastWorkDoneAt and customerSupportPhone may be
	 * absent.
	 */
	data class Data(
		@JsonName("is_patch_tagging_enabled")
		val isPatchTaggingEnabled: Boolean,
		@JsonName("untagged_count")
		val untaggedCount: Map<String, Int>,
		@JsonName("wallet_balance")
		val walletBalance: Double,
		@JsonName("is_wallet_available")
		val isWalletAvailable: Boolean,
		@JsonName("last_work_done_at")
		val lastWorkDoneAt: Map<String, String>?,
		@JsonName("customer_support_phone")
		val customerSupportPhone: Long?
	)
}
