package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DeepLinkingListener
import com.caltalio.android.sdk.cointech.utils.ViewUtilities
import com.caltalio.android.sdk.cointech.utils.ViewUtils
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.pause
import com.caltalio.android.sdk.cointech.utils.performAutoClick
import com.caltalio.android.sdk.cointech.utils.play
import com.caltalio.android.sdk.cointech.utils.visible

/**
 * Builds and wires the in-app campaign overlay as soon as it is constructed; the overlay stays
 * hidden until the campaign delay elapses.
 */
class InAppDialog @JvmOverloads constructor(
    val context: Context,
    val layoutInAppDialog: RelativeLayout,
    val cardInAppDialog: ConstraintLayout,
    dialogChannelList: List<BaseCampaignChannel>,
    val deepLinkingListener: DeepLinkingListener? = null,

) {
    private val containerMain: ConstraintLayout
    private val tvTitle: TextView
    private val ivBanner: ImageView
    private val ivClose: ImageView
    private val lottieConfetti: LottieAnimationView
    private val ivVideoContent: VideoView


    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent so layout params come from the root tag; the view is then
        // attached to layoutInAppDialog by hand.
        val view = inflater.inflate(R.layout.dialog_in_app, null)

        containerMain = view.findViewById(R.id.container_main)
        tvTitle = view.findViewById(R.id.tv_title)
        ivBanner = view.findViewById(R.id.iv_banner)
        ivClose = view.findViewById(R.id.iv_close)
        lottieConfetti = view.findViewById(R.id.lottie_confetti)
        ivVideoContent = view.findViewById(R.id.iv_video_content)
        layoutInAppDialog.addView(view)

        showInAppCampaignDialog(dialogChannelList)
    }

    private fun hideDialog() {
        ivVideoContent.stopPlayback()
        ivVideoContent.gone()
        cardInAppDialog.gone()
        layoutInAppDialog.gone()

    }

    /**
     * Only the first in-app channel is shown; an empty or null list leaves the overlay hidden and
     * nothing is scheduled.
     */
    private fun showInAppCampaignDialog(dialogChannelList: List<BaseCampaignChannel>) {
        val panoramaVideoChannels = BaseCampaignChannel.getInAppDialogChannel(dialogChannelList)
        if (!panoramaVideoChannels.isNullOrEmpty()) {
            val channel = panoramaVideoChannels[0]
            // Without an image URL no title, listeners or confetti are set up, yet the delayed
            // show below still runs, so a bare overlay can appear.
            channel.imageUrl?.let { imageUrl ->
                tvTitle.text = channel.title
                ViewUtilities.loadImageOrVideo(
                    ivBanner,ivVideoContent, imageUrl, null, channel
                )

                ivClose.setOnClickListener {
                    hideDialog()
                }

                val animation = channel.playConfetti
                if (animation == true) {
                    lottieConfetti.play()
                } else {
                    lottieConfetti.pause()
                }

                val transparent = channel.isTransparent
                if (transparent == true) {
                    cardInAppDialog.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                } else {
                    cardInAppDialog.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_67
                        )
                    )
                    // Tapping outside the content closes the dialog only when the backdrop is
                    // opaque; a transparent card gets no such listener.
                    cardInAppDialog.setOnClickListener {
                        hideDialog()
                    }
                }

                containerMain.setOnClickListener {
                    val map = HashMap<String, Any>()
                    map["user_id"] =
                        CointechSdk.userID
                    map["journey_id"] =
                        channel.journey
                    // Each non-null assertion throws when that field is null, so a click on a
                    // partly filled campaign crashes before logging.
                    map["pos_id"] =
                        channel.itemPosition!!
                    map["coin_id"] =
                        channel.campaignId
                    map["campaign_name"] =
                        channel.title!!
                    map["campaign_type"] =
                        channel.campaignType!!
                    map["screen_id"] =
                        channel.screen!!
                    map["screen_pos_id"] =
                        channel.mainPosition!!
                    map["click_type"] =
                        channel.type!!
                    map["click_url"] =
                        channel.clickUrl!!
                    ViewUtils.logEvent(
                        context, "banner_click",
                        map
                    )

                    // The cast fails unless the context passed in is a FragmentActivity.
                    cointechSdkHandleCampaignType(
                        context as FragmentActivity,
                        context, channel, deepLinkingListener
                    )
                    hideDialog()
                }
                // May click the content on the user's behalf, which logs the event and hides the
                // dialog before it is even shown.
                containerMain.performAutoClick(channel)
                // Throws NumberFormatException if campaignId is not a whole number.
                ivBanner.tag = channel.campaignId.toInt()
            }
            // Show the dialog once the campaign's delay (in seconds) has passed
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs on the main thread even if the dialog was closed meanwhile, so a closed
                // dialog becomes visible again. Example: delay 3 gives 3000 ms.
                layoutInAppDialog.visible()
                cardInAppDialog.visible()
            }, channel.delay.toLong().times(1000))
        }
    }
}
