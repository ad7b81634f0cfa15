package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.caltalio.android.sdk.cointech.databinding.DialogYoutubePreviewSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * "video" campaign: plays a YouTube video id; with autoPlay false it is only cued.
 */
class YoutubeVideoDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogYoutubePreviewSdkBinding.inflate(inflater, container, false)
        val videoId = arguments?.getString(ARG_VIDEO_ID)
        val autoPlay = arguments?.getBoolean(ARG_AUTO_PLAY, true) ?: true
        viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                if (videoId.isNullOrEmpty()) return
                if (autoPlay) youTubePlayer.loadVideo(videoId, 0f) else youTubePlayer.cueVideo(videoId, 0f)
            }
        })
        binding.ivClose.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val ARG_VIDEO_ID = "arg_video_id"
        private const val ARG_CAMPAIGN = "arg_campaign"
        private const val ARG_AUTO_PLAY = "arg_auto_play"

        fun newInstance(videoId: String?, campaignChannel: BaseCampaignChannel, autoPlay: Boolean): YoutubeVideoDialog =
            YoutubeVideoDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_VIDEO_ID, videoId)
                    putString(ARG_CAMPAIGN, campaignChannel.campaignId)
                    putBoolean(ARG_AUTO_PLAY, autoPlay)
                }
            }
    }
}
