/*
 * Routes a tapped campaign to the matching screen or action. cointechSdkHandleCampaignType records
 * the popup count and then checks connectivity through a callback. When online, it sends a
 * handshake, logs a banner_click event for banner-like campaign types, and branches on the
 * channel's type to show a dialog, share, or open a custom tab, web view, store page, Play Store
 * link, chatbot or wallet. When offline, it shows a toast instead. The remaining helpers build the
 * intents and dialogs those branches use, plus a progress drawable and a dial-pad opener.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import com.caltalio.android.sdk.cointech.features.storepage.ui.StorePage
import com.caltalio.android.sdk.cointech.features.ui.customdialog.AudioPlaybackDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.ImageCtaDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.ImageDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.YoutubeDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.YoutubeVideoDialog
import com.caltalio.android.sdk.cointech.features.ui.webview.WebViewActivity
import com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity
import com.caltalio.android.sdk.cointech.helper.DeepLinkingListener
import com.caltalio.android.sdk.cointech.network.ExecuteApiCall
import com.yellowmessenger.ymchat.YMChat
import com.yellowmessenger.ymchat.models.YMConfig
import logging.Logger

/**
 * activity hosts fragment dialogs and sharing, context starts intents and plain dialogs, and
 * listener must be non-null for deeplinks that are not store_screen, because it is dereferenced
 * with !!.
 */
fun cointechSdkHandleCampaignType(
    activity: FragmentActivity,
    context : Context,
    campaignChannel: BaseCampaignChannel,
    listener: DeepLinkingListener? = null
) {

    // Recorded before the connectivity check, so the count changes even when the device is
    // offline.
    SdkPreferenceUtil.setAutoPopupCountMap(campaignChannel.campaignId)

    // The callback gets a reachability flag, and all of the handling runs inside it, so each
    // return@isInternetAvailable leaves only this callback.
    NetworkUtils.isInternetAvailable {
        if (it) {
            // Sent for every online click before the type is examined, including types that go on
            // to do nothing.
            ExecuteApiCall.handShakeCampaign(context = context, campaignChannel)


            // Analytics depends on campaignType, while the action below depends on type, so the
            // two choices are independent.
            when(campaignChannel.campaignType){
                "banner",
                "scrolling_banner",
                "community_banner",
                "single_banner",
                "channel_image"->{
                    // For these types, itemPosition, title, campaignType, screen, mainPosition,
                    // type and clickUrl must all be non-null: each !! throws otherwise, and no
                    // action below runs.
                    val data= hashMapOf<String,Any?>()

                    data["user_id"]=CointechSdk.userID
                    data["journey_id"]=campaignChannel.journey
                    data["pos_id"]=campaignChannel.itemPosition!!
                    data["coin_id"]=campaignChannel.campaignId
                    data["campaign_name"]=campaignChannel.title!!
                    data["campaign_type"]=campaignChannel.campaignType!!
                    data["screen_id"]=campaignChannel.screen!!
                    data["screen_pos_id"]=campaignChannel.mainPosition!!
                    data["click_type"]=campaignChannel.type!!
                    data["click_url"]=campaignChannel.clickUrl!!

                    ViewUtils.logEvent(context, "banner_click",data)
                }
            }


            when (campaignChannel.type) {
                "no_url_image_dialog" -> {
                    // Without an image URL the click ends here, with no dialog.
                    val imageUrl = campaignChannel.imageUrl ?: return@isInternetAvailable
                    ImageDialog(context, imageUrl).show()
                }

                "no_url_image_dial" -> {
                    val imageUrl = campaignChannel.imageUrl ?: return@isInternetAvailable
                    ImageDialog(context, imageUrl, true, campaignChannel.clickUrl).show()
                }
                "image_dialog_cta" -> {
                    ImageCtaDialog(context, campaignChannel).show()
                }

                "direct_share" -> {
                    // Here title, subTitle and clickUrl must be non-null, whereas link_share
                    // passes them through as nullable values.
                    WhatsAppUtils.shareImageVideoLinkTo(
                        activity,
                        campaignChannel.title!!,
                        campaignChannel.subTitle!!,
                        campaignChannel.clickUrl!!
                    )
                }
                "link_share" -> {
                    WhatsAppUtils.shareLink(
                        activity,
                        campaignChannel.title,
                        campaignChannel.subTitle,
                        campaignChannel.clickUrl
                    )
                }
                "popup_share" -> {
                    // Shown as a fragment dialog under the tag popup_share, which is why the
                    // FragmentActivity is needed.
                    YoutubeDialog(activity, campaignChannel).show(
                        activity.supportFragmentManager,
                        "popup_share"
                    )
                }

                "audio" -> {
                    // title, clickUrl and subTitle are required; clickUrl serves as the media URL,
                    // and audioShare decides whether a share button is shown.
                    AudioPlaybackDialog(
                        title = campaignChannel.title!!,
                        icon = R.drawable.ic_baseline_headset_24,
                        mediaUrl = campaignChannel.clickUrl!!,
                        showShareBtn = campaignChannel.audioShare,
                        subTitle = campaignChannel.subTitle!!
                    )
                        .show(activity.supportFragmentManager, "audioTag")
                }

                "form" -> {
                    val urlForm = campaignChannel.clickUrl ?: return@isInternetAvailable
                    // Form links load inside WebViewActivity, unlike react_form and
                    // community_form, which use a custom tab.
                    openJotForm(context, urlForm)
                }

                "react_form", "community_form" -> {
                    // Form campaigns open their link in a custom tab
                    val url = campaignChannel.clickUrl ?: return@isInternetAvailable
                    openCustomTab(context, url)
                }

                "video" -> {
                    val url = campaignChannel.clickUrl ?: return@isInternetAvailable
                    // Links containing youtube.com/ or youtu.be/ go through ViewUtils.getVideoId,
                    // and any other URL is passed through unchanged, so the dialog may receive
                    // either kind of value.
                    val youtubeLink =
                        if (url.contains("youtube.com/") || url.contains("youtu.be/")) {
                            ViewUtils.getVideoId(url)
                        } else {
                            url
                        }
                    openYoutubeVideo(
                        activity,
                        campaignChannel,
                        youtubeLink
                    )
                }

                "redirect_new" -> {
                    // Opens clickUrl with ACTION_VIEW in the current task.
                    openPlayStore(context, campaignChannel.clickUrl)
                }

                "app_promotion" -> {
                    // Same as redirect_new, but with flags that open the target as a separate
                    // document task kept out of history.
                    openPlayStore(context, campaignChannel.clickUrl, true)
                }

                "deeplink" -> {

                    // Only store_screen is handled here; every other deeplink, including one with
                    // null metadata, goes to the listener.
                    if (campaignChannel.dlMetadata?.type == "store_screen"){
                        val intent = Intent(context, StorePage::class.java)
                        context.startActivity(intent)
                    }else{
                        listener!!.onDeepLinkingListener(campaignChannel)
                    }

                }
                "reward" -> {
                    try {
                        // A null clickUrl ends the callback; a non-numeric one throws
                        // NumberFormatException, which the catch below prints.
                        val loginModel= campaignChannel.clickUrl?.toLong()?:return@isInternetAvailable
                        // The anonymous listener overrides nothing, which compiles only because
                        // the interface declares no abstract members.
                        RewardDialogFragment.getInstance(loginModel,object :
                            RewardDialogFragment.RewardDialogListener {

                        })
                            .show(activity.supportFragmentManager,  RewardDialogFragment::class.java.name)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                "ymChat" -> {
                    // The click url carries the bot id; fall back to the stored one
                    val botId = if (campaignChannel.clickUrl.isNullOrEmpty()) SdkPreferenceUtil.yellowAiBotId.ifEmpty { null } else campaignChannel.clickUrl
                    // ifEmpty turns an empty stored ID into null, so no chatbot starts when
                    // neither source supplies an ID.
                    if (botId != null) {
                        // The shared YMChat instance receives a fresh config on every click,
                        // carrying the current SDK user ID.
                        val yc= YMChat.getInstance().apply {
                            config = YMConfig(botId).apply {
                                statusBarColor = R.color.purple_700
                                userId = CointechSdk.userID
                            }
                        }
                        try {
                            yc.startChatbot(context)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                "wallet" -> {
                    try {
                        // Wallet launch errors are caught here, so a failed start only prints a
                        // stack trace.
                        openWalletActivity(context)
                    }
                    catch (e:Exception){
                        e.printStackTrace()
                    }

                }

                else -> {
                    // Unknown types end without an action, although the handshake and any banner
                    // analytics above have already run.
                    return@isInternetAvailable
                }

            }

        } else {
            // The toast uses activity rather than context for both the string lookup and the
            // display.
            Toast.makeText(
                activity,
                activity.getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

/**
 * Returns a spinner that is already animating, with a 5-pixel stroke and a 50-pixel center radius.
 */
fun getProgressBar(context: Context): CircularProgressDrawable {

    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5F
    circularProgressDrawable.centerRadius = 50F
    circularProgressDrawable.start()

    return circularProgressDrawable

}

private fun openCustomTab(context: Context, url: String) {
    // The toolbar color is set in the default color scheme, which applies when no scheme-specific
    // parameters are given.
    val color = ContextCompat.getColor(context, R.color.purple_500)
    val builder = CustomTabsIntent.Builder()
    val colorSchemeParams = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(color)
        .build()
    builder.setDefaultColorSchemeParams(colorSchemeParams)
    val customTabsIntent = builder.build()
    customTabsIntent.launchUrl(context, Uri.parse(url))
}

fun openDialPad(context: Context, number: String) {
    try {
        // ACTION_DIAL only pre-fills the number in the dialer; the user still places the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun openJotForm(context: Context, url: String) {
    val intent = Intent(context, WebViewActivity::class.java)
    // The form URL reaches WebViewActivity under the extra key jotFormLink.
    intent.putExtra("jotFormLink", url)
    context.startActivity(intent)
}

/**
 * In this file newTask is true only for app_promotion; only ActivityNotFoundException is caught
 * below.
 */
fun openPlayStore(context: Context, url: String?, newTask: Boolean = false) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY
                        or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )

        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Logger.log(e.printStackTrace().toString())
    }
}

fun openWalletActivity(context: Context){
    val intent = Intent(context, WalletActivity::class.java)
    context.startActivity(intent)
}



/**
 * Shows the video dialog and swallows any exception from creating or showing it, so a failure
 * leaves no trace.
 */
private fun openYoutubeVideo(
    activity: FragmentActivity,
    campaignChannel: BaseCampaignChannel,
    url: String?
) {
    try {
        YoutubeVideoDialog.newInstance(url, campaignChannel, true).apply {
            // With isCancelable false, the back button and outside taps do not dismiss the dialog.
            isCancelable = false
        }.show(activity.supportFragmentManager, "youtube")

    } catch (_: Exception) {

    }

}
