/*
 * Holds one reward asset parsed from JSON, with each property bound by SerializedName to its
 * snake_case key and cta nesting a Cta.
 */
package com.caltalio.krishe.rental.models.rewards

import com.google.gson.annotations.SerializedName

data class Asset(
    @SerializedName("asset_finish_image")
    val assetFinishImage: String,
    @SerializedName("reveal_reward")
    val revealReward: Boolean,
    @SerializedName("asset_finish_text")
    val assetFinishText: String,
    @SerializedName("asset_id")
    val assetId: String,
    @SerializedName("asset_type")
    val assetType: String,
    @SerializedName("asset_url")
    val assetUrl: String,
    @SerializedName("cta")
    val cta: Cta,
    @SerializedName("default_loader")
    val defaultLoader: String,
    @SerializedName("index")
    val index: Int,
    @SerializedName("title")
    val title: String
)
