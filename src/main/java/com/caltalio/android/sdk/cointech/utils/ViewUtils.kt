package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.TypedValue

object ViewUtils {

    fun fromHtml(resources: Resources, html: String): Spanned =
        Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)

    fun dpToPixel(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /**
     * The id of a YouTube link: the v= parameter of a watch link, the path of a youtu.be, embed or
     * shorts link; a text that is no such link is returned as it is.
     */
    fun getVideoId(url: String): String {
        val patterns = listOf(
            Regex("[?&]v=([A-Za-z0-9_-]{6,})"),
            Regex("youtu\\.be/([A-Za-z0-9_-]{6,})"),
            Regex("youtube\\.com/(?:embed|shorts|v|live)/([A-Za-z0-9_-]{6,})")
        )
        for (pattern in patterns) {
            pattern.find(url)?.let { return it.groupValues[1] }
        }
        return url
    }

    /**
     * Logs a campaign event to Firebase Analytics (values as text) and to CleverTap.
     */
    fun logEvent(context: Context, eventName: String, data: Map<String, Any?>) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        try {
            Analytics.logEvent(eventName, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            @Suppress("UNCHECKED_CAST")
            CleverTap.logEvent(eventName, context, data.filterValues { it != null } as Map<String, Any>)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
