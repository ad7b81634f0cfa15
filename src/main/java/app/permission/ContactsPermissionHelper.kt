/*
 * Checks and requests the READ_CONTACTS permission and, when it is refused, shows a dialog that
 * explains the need and can open the app's system settings page. Only one rationale dialog is
 * kept, in a shared field, and a new call dismisses any that is still showing. The request result
 * goes to the calling activity with the given request code.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import logging.Logger

object ContactsPermissionHelper {
    /**
     * Holds the most recent rationale dialog so that a repeat call replaces it instead of stacking
     * a second one.
     */
    private var dialog: AlertDialog? = null

    @JvmStatic
    fun showRationaleDialog(
        activity: Activity,
        finishOnNegativeBtnClick: Boolean
    ) {
        Logger.log("displayRationaleDialog() called with: finishOnNegativeBtnClick = [$finishOnNegativeBtnClick]")

        if (dialog?.isShowing == true) dialog?.dismiss()
        dialog = AlertDialog.Builder(activity)
            .setTitle("Contacts Permission Needed")
            .setMessage("This feature require Contacts Permission. To proceed further please enable it from settings.")
            .setPositiveButton("Open Settings") { dialogInterface, which ->
                dialogInterface.dismiss()
                openAppSettings(activity)
            }
            .setNegativeButton("Later") { dialogInterface, which ->
                dialogInterface.dismiss()
                // When finishOnNegativeBtnClick is true, choosing "Later" also closes the calling
                // activity.
                if (finishOnNegativeBtnClick) activity.finish()
            }
            .show()

        // These are applied after show(), and they stop the back press and outside taps from
        // closing it, so the user must pick a button.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    @JvmStatic
    fun hasContactsPermission(context: Context): Boolean {
        // Returns true only when the permission is granted at the moment of the call.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun requestContactsPermission(activity: Activity, requestCode: Int) {
        // The outcome is delivered to the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_CONTACTS),
            requestCode
        )
    }

    /**
     * Opens this app's details page in system settings. NEW_TASK allows starting it from a
     * non-activity context, while NO_HISTORY and EXCLUDE_FROM_RECENTS keep that page out of the
     * back stack and the recents list.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:" + context.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        context.startActivity(intent)
    }
}
