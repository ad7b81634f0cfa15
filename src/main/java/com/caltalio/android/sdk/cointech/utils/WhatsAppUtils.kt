package com.caltalio.android.sdk.cointech.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

/**
 * Sharing of campaign content: to WhatsApp when it is installed, else through the system chooser.
 */
object WhatsAppUtils {

    private const val WHATSAPP_PACKAGE = "com.whatsapp"

    private fun shareText(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            setPackage(WHATSAPP_PACKAGE)
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            intent.setPackage(null)
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }

    fun shareImageVideoLinkTo(activity: Activity, title: String, subTitle: String, link: String) {
        shareText(activity, listOf(title, subTitle, link).filter { it.isNotEmpty() }.joinToString("\n"))
    }

    fun shareLink(activity: Activity, title: String?, subTitle: String?, link: String?) {
        shareText(activity, listOf(title, subTitle, link).filter { !it.isNullOrEmpty() }.joinToString("\n"))
    }

    fun shareAudioVideoLinkTo(activity: Activity, title: String, link: String, mediaType: String) {
        shareText(activity, "$title\n$link")
    }
}
