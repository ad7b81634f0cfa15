/*
 * Describes one asset with its URL, call to action and reveal flag; the fields typed Any accept
 * any value type.
 */
package com.caltalio.krishe.rental.models.wallet

data class Asset(
    val asset_finish_text: Any,
    val asset_id: Any,
    val asset_type: String,
    val asset_url: String,
    val cta: Cta,
    val default_loader: Any,
    val index: Int,
    val reveal_reward: Boolean,
    val title: String
)
