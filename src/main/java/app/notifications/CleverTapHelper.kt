/*
 * Switches the CleverTap SDK on or off according to a stored preference, and routes push
 * notifications, events and FCM tokens through it. Every public call that needs the SDK goes
 * through getCleverTapInstance, which re-reads the preference each time. When the preference is
 * on, it registers lifecycle callbacks, the push listener and notification channels once per app
 * session, tracked by a flag on MyApplication. When it is off, it removes the listener and
 * channels and clears that flag.
 */
package app.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.caltalio.krishe.rental.MyApplication
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.krishe.rentalpartner.R

object CleverTapHelper {
    private val TAG = "CleverTap"

    /**
     * Ignores the session flag, so it repeats on every call made while the preference is off.
     * Clearing the flag at the end lets a later enable redo the full setup.
     */
    private fun disableCleverTap(context: Context) {
        val cleverTap = CleverTapAPI.getDefaultInstance(context)
        if (cleverTap != null) {
            cleverTap!!.setCTPushNotificationListener(null)
            cleverTap!!.disablePersonalization()
            deleteChannels(context)
            CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF)
            MyApplication.setSessionFlag(false)
        }
    }

    /**
     * Creates the default channel plus four numbered channels, three of them with bundled sound
     * files. deleteChannels removes the same five resource ids.
     */
    private fun createDefaultChannels(context: Context) {
        val accountId = context.getString(R.string.app_name)
        val clevertapChannelId = context.getString(R.string.clevertap_channel_id)
        val clevertapChannelName = "Kisaan Rental Notifications"
        // The default channel uses IMPORTANCE_HIGH and no API level check, unlike the numbered
        // channels below.
        CleverTapAPI.createNotificationChannel(context, clevertapChannelId, accountId, clevertapChannelName, NotificationManager.IMPORTANCE_HIGH, true)
        val channel1 = context.getString(R.string.clevertap_channel_id_1)
        // A null sound makes createChannel use the overload without a sound argument.
        createChannel(context, channel1, null)
        val channel2 = context.getString(R.string.clevertap_channel_id_2)
        createChannel(context, channel2, "tractor.mp3")
        val channel3 = context.getString(R.string.clevertap_channel_id_3)
        createChannel(context, channel3, "tractor1.mp3")
        val channel4 = context.getString(R.string.clevertap_channel_id_4)
        createChannel(context, channel4, "rainforest_text_tone.mp3")
    }

    /**
     * Channels exist only from Android O; on older versions this does nothing. The channel id
     * doubles as its name and description, at IMPORTANCE_MAX.
     */
    private fun createChannel(context: Context, channel_id: String, sound: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (sound != null) CleverTapAPI.createNotificationChannel(
                context,
                channel_id,
                channel_id,
                channel_id,
                NotificationManager.IMPORTANCE_MAX,
                true,
                sound
            ) else CleverTapAPI.createNotificationChannel(
                context,
                channel_id,
                channel_id,
                channel_id,
                NotificationManager.IMPORTANCE_MAX,
                true
            )
        }
    }

    private fun onEnableComplete() {

    }

    /**
     * Mirrors the ids created in createDefaultChannels. On versions before Android O it deletes
     * nothing.
     */
    private fun deleteChannels(context: Context) {
        val channels = arrayListOf(
            context.getString(R.string.clevertap_channel_id),
            context.getString(R.string.clevertap_channel_id_1),
            context.getString(R.string.clevertap_channel_id_2),
            context.getString(R.string.clevertap_channel_id_3),
            context.getString(R.string.clevertap_channel_id_4)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (channelId in channels) {
                CleverTapAPI.deleteNotificationChannel(context, channelId)
            }
        }
    }

    private fun enableCleverTap(context: Context) {
        // The session flag limits this setup to once per session. Without it, every event or token
        // push would re-register lifecycle callbacks and recreate channels.
        if (MyApplication.isSessionFlagSet() == false) {
            // Registers the SDK's activity lifecycle tracking on the application instance.
            ActivityLifecycleCallback.register(MyApplication.getInstance())
            val cleverTap = CleverTapAPI.getDefaultInstance(context)
            if (cleverTap != null) {
                cleverTap.setCTPushNotificationListener(MyApplication.getPushHandler())
                cleverTap.enablePersonalization()
                onEnableComplete()
                createDefaultChannels(context)
                // Set only after a default instance exists, so a null instance leaves the flag
                // clear and the next call retries the setup.
                MyApplication.setSessionFlag(true)
            }
        }
    }

    /**
     * Renders the payload as a CleverTap notification only while the preference is on; otherwise
     * nothing is shown here.
     */
    fun processNotification(context: Context, extras: Bundle) {
        if (SdkPreferenceUtil.isCleverTapEnabled) {
            CleverTapAPI.createNotification(
                context,
                extras
            )
        }

    }

    /**
     * Returns the default instance only when the preference is on, after making sure setup has
     * run. When the preference is off, it runs disableCleverTap and returns null, so callers' safe
     * calls do nothing.
     */
    fun getCleverTapInstance(context: Context): CleverTapAPI? {
        var cleverTap: CleverTapAPI? = null
        Log.e(TAG, "PreferenceUtil.isCleverTapEnabled" + SdkPreferenceUtil.isCleverTapEnabled)
        if (SdkPreferenceUtil.isCleverTapEnabled) {
            enableCleverTap(context)
            cleverTap = CleverTapAPI.getDefaultInstance(context)
        } else {
            disableCleverTap(context)
        }
        return cleverTap
    }

    fun isCleverTapNotification(extras: Bundle): Boolean {
        // getNotificationInfo checks the extras for CleverTap's own marker. While the preference
        // is off, no payload counts as CleverTap's.
        if (SdkPreferenceUtil.isCleverTapEnabled) return CleverTapAPI.getNotificationInfo(extras).fromCleverTap
        return false
    }

    /**
     * Both branches fetch the instance the same way. A null map sends a bare event name; otherwise
     * the map is sent as event properties.
     */
    fun pushEvent(name: String, context: Context, event: Map<String, Any?>?) {
        if (event == null) {
            val cleverTap = getCleverTapInstance(context)
            cleverTap?.pushEvent(name)
        } else {
            val cleverTap = getCleverTapInstance(context)
            cleverTap?.pushEvent(name, event)
        }
    }

    fun refreshPushToken(context: Context) {
        // Called first so the SDK is enabled or disabled before the token is read. pushToken then
        // fetches the instance again.
        getCleverTapInstance(context)
        val sharedPref = context.getSharedPreferences(
            "COM_CARNOT_FCM_TOKEN", Context.MODE_PRIVATE
        )
        // A missing entry yields the supplied default rather than null.
        val token = sharedPref.getString("token", "")

        pushToken(context, "$token")
    }

    fun pushToken(context: Context, token: String) {
        val cleverTap = getCleverTapInstance(context)
        if (cleverTap != null) {
            // The second argument tells CleverTap to register this id rather than unregister it.
            cleverTap.pushFcmRegistrationId(token, true)
        }
    }
}
