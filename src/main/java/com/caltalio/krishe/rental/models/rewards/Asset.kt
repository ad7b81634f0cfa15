package com.caltalio.krishe.rental.models.rewards

import uf.c

/**
 * All fields are non-null, so each must be present in the parsed data.
 */
data class Asset(
    @c("asset_finish_image")
    val assetFinishImage: String,
    @c("reveal_reward")
    val revealReward: Boolean,
    @c("asset_finish_text")
    val assetFinishText: String,
    @c("asset_id")
    val assetId: String,
    @c("asset_type")
    val assetType: String,
    @c("asset_url")
    val assetUrl: String,
    @c("cta")
    val cta: Cta,
    @c("default_loader")
    val defaultLoader: String,
    @c("index")
    val index: Int,
    @c("title")
    val title: String
)
