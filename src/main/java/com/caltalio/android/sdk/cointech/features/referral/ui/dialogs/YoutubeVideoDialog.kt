package com.caltalio.android.sdk.cointech.features.referral.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.caltalio.android.sdk.cointech.databinding.DialogYoutubePreviewSdkBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays a referral help video. Without a listener the dialog starts the video itself and closes on
 * the close button.
 */
class YoutubeVideoDialog : DialogFragment() {

    interface OnYoutubeListener {
        fun onCloseClick(dialog: YoutubeVideoDialog?)
        fun onVideoClick(view: YouTubePlayerView)
        fun onPlayerReady(youTubePlayer: YouTubePlayer?, videoId: String?)
    }

    private var listener: OnYoutubeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogYoutubePreviewSdkBinding.inflate(inflater, container, false)
        val videoId = arguments?.getString(ARG_VIDEO_ID)
        viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                val currentListener = listener
                if (currentListener != null) {
                    currentListener.onPlayerReady(youTubePlayer, videoId)
                } else if (videoId != null) {
                    youTubePlayer.loadVideo(videoId, 0f)
                }
            }
        })
        binding.youtubePlayerView.setOnClickListener { listener?.onVideoClick(binding.youtubePlayerView) }
        binding.ivClose.setOnClickListener {
            val currentListener = listener
            if (currentListener != null) currentListener.onCloseClick(this) else dismiss()
        }
        return binding.root
    }

    companion object {
        private const val ARG_VIDEO_ID = "arg_video_id"

        fun newInstance(videoId: String, listener: OnYoutubeListener? = null): YoutubeVideoDialog =
            YoutubeVideoDialog().apply {
                arguments = Bundle().apply { putString(ARG_VIDEO_ID, videoId) }
                this.listener = listener
            }
    }
}
