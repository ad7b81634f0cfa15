package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.caltalio.android.sdk.cointech.databinding.DialogYoutubeSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.utils.ViewUtils
import com.caltalio.android.sdk.cointech.utils.WhatsAppUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * "popup_share" campaign: plays the campaign's video with its title and a share button.
 */
class YoutubeDialog(
    private val activity: FragmentActivity,
    private val campaignChannel: BaseCampaignChannel
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogYoutubeSdkBinding.inflate(inflater, container, false)
        binding.tvTitle.text = campaignChannel.title
        binding.tvSubTitle.text = campaignChannel.subTitle
        val link = campaignChannel.clickUrl.orEmpty()
        val videoId = ViewUtils.getVideoId(link)
        viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
        binding.btnShare.setOnClickListener {
            WhatsAppUtils.shareImageVideoLinkTo(activity, campaignChannel.title.orEmpty(), campaignChannel.subTitle.orEmpty(), link)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
