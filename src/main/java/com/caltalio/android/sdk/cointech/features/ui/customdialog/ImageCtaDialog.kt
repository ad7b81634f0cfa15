package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.caltalio.android.sdk.cointech.databinding.DialogImageCtaSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.caltalio.android.sdk.cointech.utils.loadImage

/**
 * A campaign image with its title and a button for the campaign's first CTA; the button runs that
 * CTA as a campaign of its type and link.
 */
class ImageCtaDialog(
    context: Context,
    private val campaignChannel: BaseCampaignChannel
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogImageCtaSdkBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTitle.text = campaignChannel.title
        binding.ivImage.loadImage(campaignChannel.imageUrl)
        binding.ivClose.setOnClickListener { dismiss() }
        val cta = campaignChannel.cta?.firstOrNull()
        if (cta == null || cta.text.isEmpty()) {
            binding.btnCta.visibility = View.GONE
        } else {
            binding.btnCta.text = cta.text
            binding.btnCta.setOnClickListener {
                dismiss()
                val activity = findActivity() ?: return@setOnClickListener
                val ctaChannel = BaseCampaignChannel().apply {
                    type = cta.type
                    clickUrl = cta.clickUrl
                    title = campaignChannel.title
                    subTitle = campaignChannel.subTitle
                    imageUrl = cta.imageUrl
                    campaignId = campaignChannel.campaignId
                    campaignType = campaignChannel.campaignType
                    screen = campaignChannel.screen
                    dlMetadata = cta.metaData
                }
                cointechSdkHandleCampaignType(activity, context, ctaChannel)
            }
        }
    }

    private fun findActivity(): FragmentActivity? {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }
}
