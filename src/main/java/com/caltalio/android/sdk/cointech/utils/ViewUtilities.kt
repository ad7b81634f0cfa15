package com.caltalio.android.sdk.cointech.utils

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.network.ExecuteApiCall
import com.google.android.material.snackbar.Snackbar

object ViewUtilities {

    fun showSnackbar(view: View, message: String, isLong: Boolean) {
        Snackbar.make(view, message, if (isLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }

    /**
     * A video link (mp4, webm, 3gp, m3u8) plays in the video view, looping and muted as a banner;
     * anything else is loaded as a banner image.
     */
    fun loadImageOrVideo(
        imageView: ImageView,
        videoView: VideoView,
        url: String,
        placeholder: Drawable?,
        campaignChannel: BaseCampaignChannel
    ) {
        val path = url.substringBefore('?').lowercase()
        if (path.endsWith(".mp4") || path.endsWith(".webm") || path.endsWith(".3gp") || path.endsWith(".m3u8")) {
            imageView.gone()
            videoView.visible()
            videoView.setVideoURI(Uri.parse(url))
            videoView.setOnPreparedListener { player ->
                player.isLooping = true
                player.setVolume(0f, 0f)
                ExecuteApiCall.sendCampaignImpressions(campaignChannel)
            }
            videoView.start()
        } else {
            videoView.gone()
            imageView.visible()
            imageView.loadBanner(url, placeholder, null, campaignChannel)
        }
    }
}
