/*
 * Shares content to WhatsApp, either as a PNG snapshot of a view sent as an image or as a chat
 * opened with a phone number and prefilled text. Both paths pick the package through
 * getWhatsAppPackage, which prefers WhatsApp Business when it is installed. When neither app is
 * present, both paths show a toast. captureView draws the view into a bitmap, measuring and laying
 * it out at screen size first if it has no size yet. shareScreenshot writes that bitmap to the
 * external cache and hands it out through a FileProvider URI.
 */
package app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.krishe.rentalpartner.R
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.util.Calendar

internal object WhatsAppShareHelper {
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException for a missing package, which becomes
            // false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Falls back to com.whatsapp whenever the business app is absent, even if the standard app is
     * absent too, so callers check installation again.
     */
    fun getWhatsAppPackage(context: Context): String =
        if (!isPackageInstalled(context, "com.whatsapp.w4b")) "com.whatsapp" else "com.whatsapp.w4b"

    fun captureView(view: View): Bitmap? {
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }

        // View has no size yet: measure it at full screen size before drawing
        view.measure(View.MeasureSpec.makeMeasureSpec(Resources.getSystem().displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Resources.getSystem().displayMetrics.heightPixels, View.MeasureSpec.EXACTLY))
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)

        // Lays the view out at the measured size, matching the bitmap.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun shareScreenshot(context: Context, view: View, phoneNumber: String) {
        val bitmap = captureView(view)
        if (bitmap != null) {
            val sharedFileDir = File(context.externalCacheDir, "rental_screenshots/")
            sharedFileDir.mkdirs()
            // The name joins the phone number and current millis with a space, e.g.
            // rental_ss_0123456789 1234.png, so repeated shares write separate files.
            val sharedImage = File(sharedFileDir, "rental_ss_$phoneNumber ${Calendar.getInstance().timeInMillis}.png")
            FileOutputStream(sharedImage).use { out ->
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    out
                )
            }
            sharedImage.deleteOnExit()
            // The authority must match a FileProvider declared as <package>.provider whose paths
            // include this cache directory, or getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                sharedImage
            )
            val whatsAppPackage = getWhatsAppPackage(context)
            if (isPackageInstalled(context, whatsAppPackage)) {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.setPackage(whatsAppPackage)
                sendIntent.type = "image/*"
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(sendIntent)
            } else {
                Toast.makeText(context, context.getString(R.string.whatsapp_required), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun openWhatsAppChat(activity: Activity, phoneNumber: String, extraString: String) {
        var phoneNumber = phoneNumber
        val whatsAppPackage = getWhatsAppPackage(activity)
        if (isPackageInstalled(activity, whatsAppPackage)) {
            val sendIntent = Intent(Intent.ACTION_VIEW)
            // Numbers without a plus get +91 only when they are exactly 10 characters long;
            // 0123456789 becomes +910123456789, while an 11-character number is left unchanged.
            if (!phoneNumber.contains("+")) {
                phoneNumber = if (phoneNumber.length == 10) {
                    "+91$phoneNumber"
                } else {
                    phoneNumber
                }
            }
            // URLEncoder applies form encoding in UTF-8, so spaces in the text become plus signs
            // in the wa.me query.
            val url = "https://wa.me/$phoneNumber?text=" + URLEncoder.encode(extraString, "utf-8")
            // setPackage sends the wa.me URL straight to the chosen WhatsApp app rather than to
            // any handler of https links.
            sendIntent.setPackage(whatsAppPackage)
            sendIntent.data = Uri.parse(url)
            activity.startActivity(sendIntent)
        } else {
            Toast.makeText(activity, activity.getString(R.string.whatsapp_required), Toast.LENGTH_LONG).show()
        }
    }
}
