package app.helpers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.dialogs2.RationalPermissionDialog
import app.people.model.PeopleActivity
import com.caltalio.krishe.rental.features.accountingnew.data.models.ActivityType
import com.caltalio.krishe.rental.features.accountingnew.data.models.MessageActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.addphoto.SelectImageActivity
import com.krishe.rentalpartner.R

object PermissionHelper {

    private fun showPermissionDialog(context: Context, message: String, iconResId: Int) {
        val dialog = RationalPermissionDialog(
            context,
            message,
            ContextCompat.getDrawable(context, iconResId),
            createSettingsCallback(context)
        )
        dialog.show()
    }

    /**
     * The dialog is dismissed on both buttons; settings open only on the positive one.
     */
    private fun createSettingsCallback(context: Context): (DialogInterface, Boolean) -> Unit {
        return { dialogInterface, isPositiveClicked ->
            if (isPositiveClicked) {
                openAppSettings(context)
            }
            dialogInterface.dismiss()
        }
    }

    /**
     * Returns "{timestamp}-{channelId}".
     */
    fun timestampedChannelId(channelId: String): String =
        "${System.currentTimeMillis()}-${channelId}"

    /**
     * Current time in millis plus requestCode, followed by the device's Android ID.
     */
    fun generateUniqueId(context: Context, requestCode: Int = 0): String =
        "${System.currentTimeMillis() + requestCode}-${Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)}"

    /**
     * Builds a PeopleActivity typed as a message for the given channel.
     */
    fun buildMessageActivity(channelId: String, message: String): PeopleActivity {
        val activity = PeopleActivity()
        activity.channelId = channelId
        activity.activityType = ActivityType.MESSAGE.type
        // The timestamp is UTC because formatNow defaults to gmt = true.
        activity.activityTs = DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss")
        activity.source = "backend"
        activity.isDeleted = false
        // The activity id is built from the send time, so two messages to one channel in the same
        // millisecond get the same id.
        activity.activityId = timestampedChannelId(channelId)
        val msg = MessageActivity()
        msg.setText(message)
        activity.messageActivity = msg
        return activity
    }

    /**
     * Returns false if any permission result was denied.
     */
    fun allGranted(grantResults: IntArray): Boolean {
        // An empty array counts as all granted.
        return grantResults.none { it == PackageManager.PERMISSION_DENIED }
    }

    /**
     * Checks whether all listed permissions are already granted.
     */
    fun hasAllPermissions(context: Context?, vararg permissions: String): Boolean {
        return permissions.all {
            // A null context throws here, despite the nullable parameter.
            ContextCompat.checkSelfPermission(context!!, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Opens the app details settings page so the user can manually grant permissions.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
    }

    /**
     * Handles permission result flow for image selection:
     * - Opens image picker if permissions are granted,
     * - Shows rationale dialog if neither permission was granted,
     * - Toasts if there are no results.
     *
     * @param context Activity/Fragment context
     * @param grantResults Results from onRequestPermissionsResult
     * @param blockFurtherAppUsageMessage Message shown when no permission was granted
     */
    fun handlePermissionResult(
        context: Context,
        grantResults: IntArray,
        blockFurtherAppUsageMessage: String,
        drawableId: Int
    ) {
        if (grantResults.isNotEmpty()) {
            when {
                // Both camera and gallery granted
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED ->
                    openImagePicker(context, true, true)

                // Only camera granted
                grantResults[0] == PackageManager.PERMISSION_GRANTED ->
                    openImagePicker(context, true, false)

                // Only gallery granted
                grantResults[1] == PackageManager.PERMISSION_GRANTED ->
                    openImagePicker(context, false, true)

                // Neither granted: show rationale
                else -> showPermissionDialog(context, blockFurtherAppUsageMessage, drawableId)
            }
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.add_photo_permission),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun openImagePicker(context: Context, camera: Boolean, gallery: Boolean) {
        (context as Activity).startActivityForResult(
            Intent(context, SelectImageActivity::class.java)
                .putExtra(AvatarConfig.cameraPermissionKey, camera)
                .putExtra(AvatarConfig.galleryPermissionKey, gallery),
            AvatarConfig.version
        )
    }
}
