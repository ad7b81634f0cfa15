package com.caltalio.android.sdk.cointech.utils

import android.os.Bundle
import com.caltalio.android.sdk.cointech.CointechSdk

/**
 * Screen and button events of the library, sent to Firebase Analytics with the user id.
 */
object TraclyticsTracker {

    fun logEvent(eventName: String, bundle: Bundle? = null) {
        try {
            CointechSdk.tagEvent(bundle ?: Bundle(), eventName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
