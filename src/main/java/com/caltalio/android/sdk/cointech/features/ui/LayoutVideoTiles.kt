package com.caltalio.android.sdk.cointech.features.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileHorizontalBinding
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileSquareBinding
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileVerticalBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DeepLinkingListener
import com.caltalio.android.sdk.cointech.utils.ViewUtilities
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible

/**
 * Adds one tile per campaign (image or looping video, with its title) to [parentLayout]; a tap
 * runs the campaign. The tile shape follows bannerSizeType: "horizontal", "square" or else
 * vertical. With canLoop false a video tile plays once; with removeViews false the tiles go
 * after the views already in the layout.
 */
class LayoutVideoTiles(
    private val context: Context,
    private val parentLayout: LinearLayout,
    dialogChannelList: List<BaseCampaignChannel>,
    private val deepLinkingListener: DeepLinkingListener? = null,
    private val canLoop: Boolean = true,
    removeViews: Boolean = true
) {

    init {
        if (removeViews) parentLayout.removeAllViews()
        dialogChannelList.sortedBy { it.itemPosition }.forEach { addTile(it) }
        if (parentLayout.childCount > 0) parentLayout.visible() else parentLayout.gone()
    }

    private fun addTile(channel: BaseCampaignChannel) {
        val inflater = LayoutInflater.from(context)
        val url = channel.imageUrl ?: return
        when (channel.bannerSizeType) {
            "horizontal" -> ItemVideoTileHorizontalBinding.inflate(inflater, parentLayout, false).apply {
                tvTitle.text = channel.title
                ViewUtilities.loadImageOrVideo(ivTile, vvTile, url, null, channel)
                vvTile.setOnCompletionListener { if (canLoop) vvTile.start() }
                root.setOnClickListener { onTileClick(channel) }
                parentLayout.addView(root)
            }
            "square" -> ItemVideoTileSquareBinding.inflate(inflater, parentLayout, false).apply {
                tvTitle.text = channel.title
                ViewUtilities.loadImageOrVideo(ivTile, vvTile, url, null, channel)
                vvTile.setOnCompletionListener { if (canLoop) vvTile.start() }
                root.setOnClickListener { onTileClick(channel) }
                parentLayout.addView(root)
            }
            else -> ItemVideoTileVerticalBinding.inflate(inflater, parentLayout, false).apply {
                tvTitle.text = channel.title
                ViewUtilities.loadImageOrVideo(ivTile, vvTile, url, null, channel)
                vvTile.setOnCompletionListener { if (canLoop) vvTile.start() }
                root.setOnClickListener { onTileClick(channel) }
                parentLayout.addView(root)
            }
        }
    }

    private fun onTileClick(channel: BaseCampaignChannel) {
        val activity = context as? FragmentActivity ?: return
        cointechSdkHandleCampaignType(activity, context, channel, deepLinkingListener)
    }
}
