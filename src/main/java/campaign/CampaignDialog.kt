package campaign

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.squareup.picasso.Picasso

/**
 * The home screen's "media_dialog_with_button" campaign: its image, title and sub-title with one
 * button that hands the channel to the campaign SDK. The device and tractor ids are logged with the
 * tap.
 */
class CampaignDialog(
    private val activity: FragmentActivity,
    private val channel: BaseCampaignChannel,
    private val devicePk: Int,
    private val tractorId: Int
) : AlertDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val image = ImageView(context)
        content.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (!channel.imageUrl.isNullOrEmpty()) {
            Picasso.get().load(channel.imageUrl).into(image)
        }
        content.addView(TextView(context).apply { text = channel.title })
        content.addView(TextView(context).apply { text = channel.subTitle })
        val button = Button(context).apply {
            text = channel.viewText.ifEmpty { channel.title }
            setOnClickListener {
                AnalyticsLogger.logEvent(context, "campaign_dialog_" + devicePk + "_" + tractorId)
                cointechSdkHandleCampaignType(activity, activity, channel, AppConstants.createDeepLinkListener(activity))
                dismiss()
            }
        }
        content.addView(button)
        setView(content)
        super.onCreate(savedInstanceState)
    }
}
