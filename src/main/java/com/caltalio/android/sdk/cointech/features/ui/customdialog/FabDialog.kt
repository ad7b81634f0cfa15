package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.caltalio.android.sdk.cointech.databinding.DialogFabBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DeepLinkingListener
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.loadBanner
import com.caltalio.android.sdk.cointech.utils.performAutoClick
import com.caltalio.android.sdk.cointech.utils.visible

/**
 * A floating campaign button over [parentLayout] for the first "fab_dialog" campaign; a tap runs
 * the campaign, the close icon hides it.
 */
class FabDialog(
    private val context: Context,
    private val parentLayout: RelativeLayout,
    dialogChannelList: List<BaseCampaignChannel>,
    private val deepLinkingListener: DeepLinkingListener? = null
) {

    private val binding = DialogFabBinding.inflate(LayoutInflater.from(context), parentLayout, false)

    init {
        parentLayout.addView(binding.root)
        showFab(dialogChannelList)
    }

    private fun showFab(dialogChannelList: List<BaseCampaignChannel>) {
        val fabChannels = BaseCampaignChannel.getFabDialogChannel(dialogChannelList)
        if (fabChannels.isEmpty()) {
            binding.root.gone()
            return
        }
        val channel = fabChannels[0]
        channel.imageUrl?.let { binding.ivFab.loadBanner(it, campaignChannel = channel) }
        binding.ivCloseFab.setOnClickListener { hide() }
        binding.ivFab.setOnClickListener {
            val activity = context as? FragmentActivity ?: return@setOnClickListener
            cointechSdkHandleCampaignType(activity, context, channel, deepLinkingListener)
        }
        binding.root.visible()
        binding.ivFab.performAutoClick(channel)
    }

    fun hide() {
        binding.root.gone()
    }
}
