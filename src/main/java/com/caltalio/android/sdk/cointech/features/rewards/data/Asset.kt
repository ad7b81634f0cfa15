/*
 * Gson builds one reward asset from JSON by the snake_case keys in the annotations, and reads the
 * nested cta object into a Cta.
 */
package com.caltalio.android.sdk.cointech.features.rewards.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key leaves its field null or zero despite the
 * non-null types.
 */
data class Asset(
    @SerializedName("asset_finish_image") val assetFinishImage: String,
    @SerializedName("reveal_reward") val revealReward: Boolean,
    @SerializedName("asset_finish_text") val assetFinishText: String,
    @SerializedName("asset_id") val assetId: String,
    @SerializedName("asset_type") val assetType: String,
    @SerializedName("asset_url") val assetUrl: String,
    @SerializedName("cta") val cta: Cta,
    @SerializedName("default_loader") val defaultLoader: String,
    @SerializedName("index") val index: Int,
    @SerializedName("title") val title: String
)
