package com.caltalio.krishe.rental.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import listeners.CampaignClickListener

/**
 * The home screen's campaign strip: one tab per campaign channel (its title), a tap hands the
 * channel to the click listener.
 */
class CampaignBottomNav @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var campaigns: List<BaseCampaignChannel> = emptyList()
    private var clickListener: CampaignClickListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setCampaignList(channels: List<BaseCampaignChannel>) {
        campaigns = ArrayList(channels)
        removeAllViews()
        for (channel in campaigns) {
            val tab = TextView(context).apply {
                text = channel.title
                gravity = Gravity.CENTER
                setOnClickListener { clickListener?.onCampaignClick(channel) }
            }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun setCampaignClickListener(listener: CampaignClickListener?) {
        clickListener = listener
    }
}
