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
 * "popup_share" campaign: plays the campaign's video with its title and a share button. A dialog the
 * system rebuilds (rotation, process restore) takes its title, subtitle and link back from the saved
 * state and shares from the activity it is shown in.
 */
class YoutubeDialog(
    private val activity: FragmentActivity? = null,
    private var campaignChannel: BaseCampaignChannel = BaseCampaignChannel()
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            campaignChannel = BaseCampaignChannel().apply {
                title = it.getString("title"); subTitle = it.getString("sub_title"); clickUrl = it.getString("click_url")
            }
        }
    }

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
            WhatsAppUtils.shareImageVideoLinkTo(activity ?: requireActivity(), campaignChannel.title.orEmpty(), campaignChannel.subTitle.orEmpty(), link)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", campaignChannel.title)
        outState.putString("sub_title", campaignChannel.subTitle)
        outState.putString("click_url", campaignChannel.clickUrl)
    }
}
