/*
 * Immutable wallet offer record that implements Serializable, so whole offers can go through Java
 * object serialization.
 */
package com.caltalio.krishe.rental.models.wallet

import java.io.Serializable

data class Offer(
    val asset_url: String,
    val coins_required: Int,
    val is_enabled: Boolean,
    val name: String,
    val offer_id: Int,
    val offer_details: String,
    val asset_detail_url: String,
    val tnc: String
): Serializable
