/*
 * Makes CleverTap usage depend on SdkPreferenceUtil.isCleverTapEnabled, checked again on every
 * getInstance call. When enabled, init registers the activity lifecycle callback and resumes
 * in-app notifications once, guarded by CointechSdk.isCleverTapInitialized. When disabled, clear
 * suspends notifications, turns logging off and resets that flag, so a later enable runs init
 * again. logEvent goes through getInstance, so events are dropped while CleverTap is disabled.
 */
package com.caltalio.android.sdk.cointech.utils

import android.app.Application
import android.content.Context
import com.caltalio.android.sdk.cointech.CointechSdk
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI

internal object CleverTap {

    private fun clear(context: Context) {
        // The flag is reset only when a default instance exists; otherwise it keeps its current
        // value.
        CleverTapAPI.getDefaultInstance(context)?.apply {
            setInAppNotificationListener(null)
            suspendInAppNotifications()
            CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF)
            CointechSdk.isCleverTapInitialized = false
        }
    }

    fun getInstance(context: Context): CleverTapAPI? {
        return if (SdkPreferenceUtil.isCleverTapEnabled) {
            init(context)
            CleverTapAPI.getDefaultInstance(context)
        } else {
            clear(context)
            null
        }
    }

    fun init(context: Context) {
        if (!CointechSdk.isCleverTapInitialized) {
            ActivityLifecycleCallback.register(context.applicationContext as Application)
            // If no default instance is returned, the flag stays false and the next call repeats
            // the lifecycle registration.
            CleverTapAPI.getDefaultInstance(context)?.apply {
                resumeInAppNotifications()
                setDebug()
                CointechSdk.isCleverTapInitialized = true
            }
        }
    }

    /**
     * A null map sends the event with no properties; otherwise the map is passed along as the
     * event's properties.
     */
    fun logEvent(eventName: String, context: Context, map: Map<String, Any>?) {
        if (map == null) {
            getInstance(context)?.pushEvent(eventName)
        } else {
            getInstance(context)?.pushEvent(eventName, map)
        }
    }

    private fun setDebug() {
    }
}
