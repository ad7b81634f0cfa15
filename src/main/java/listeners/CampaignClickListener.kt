package listeners

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel

/**
 * Receives a tap on one campaign channel of the home screen's campaign strip.
 */
fun interface CampaignClickListener {
    fun onCampaignClick(channel: BaseCampaignChannel)
}
