/*
 * Picks the image-read permission that suits the device's SDK level, and shows a CleverTap alert
 * that primes the user before the push notification permission is requested. The alert's title,
 * message and button labels all come from string resources.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.os.Build
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.inapp.CTLocalInApp
import com.krishe.rentalpartner.R

object NotificationPermissionHelper {

    /**
     * Android 13 (TIRAMISU) and above use READ_MEDIA_IMAGES; older versions use
     * READ_EXTERNAL_STORAGE.
     */
    fun getImagePermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    fun showNotificationPrompt(context: Context){
        val clevertap = CleverTapAPI.getDefaultInstance(context)
        val alertBuilder = CTLocalInApp.builder()
            .setInAppType(CTLocalInApp.InAppType.ALERT)
            .setTitleText(context.getString(R.string.receive_notification))
            .setMessageText(context.getString(R.string.notification_permission_text))
            .followDeviceOrientation(true)
            .setPositiveBtnText(context.getString(R.string.allow))
            .setNegativeBtnText(context.getString(R.string.cancel))
            .build()
        // If no default CleverTap instance is returned, the safe call skips the prompt.
        clevertap?.promptPushPrimer(alertBuilder)
    }
}
