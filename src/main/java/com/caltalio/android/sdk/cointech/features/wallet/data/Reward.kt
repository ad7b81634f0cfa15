package com.caltalio.android.sdk.cointech.features.wallet.data

/**
 * A reward still to be revealed, listed in the wallet's pending rewards.
 */
data class Reward(
    val `data`: Data,
    val reward_id: Int
) {
    data class Data(
        val assets: List<Asset>,
        val reward: RewardInfo
    )

    data class Asset(
        val asset_finish_text: Any?,
        val asset_id: Any?,
        val asset_type: String,
        val asset_url: String,
        val cta: Cta?,
        val default_loader: Any?,
        val index: Int,
        val reveal_reward: Boolean,
        val title: String
    )

    data class Cta(
        val click_url: Any?,
        val text: String,
        val type: Any?
    )

    data class RewardInfo(
        val meta: Meta,
        val reward_type: String,
        val source: String
    )

    data class Meta(
        val amount: Double,
        val asset: Any?
    )
}
