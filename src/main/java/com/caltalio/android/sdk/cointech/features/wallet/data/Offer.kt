package com.caltalio.android.sdk.cointech.features.wallet.data

import java.io.Serializable

/**
 * An offer the coins can be spent on (rewards/all), passed to the offer details screen.
 */
data class Offer(
    val asset_url: String,
    val coins_required: Int,
    val is_enabled: Boolean,
    val name: String,
    val offer_id: Int,
    val offer_details: String,
    val asset_detail_url: String,
    val tnc: String
) : Serializable
