package app.remote2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R
import logging.Logger
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Small view helpers shared by the screens: messages, progress dialogs and snackbars, the
 * keyboard, field errors and simple animations.
 */
object UiUtils {

    @JvmStatic
    fun showMessage(view: View, message: String?, long: Boolean) {
        Snackbar.make(view, message ?: "", if (long) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showSnackbar(view: View, message: String?, long: Boolean) = showMessage(view, message, long)

    @JvmStatic
    fun showMessageWithLines(view: View, message: String?, long: Boolean, maxLines: Int) {
        val snackbar = Snackbar.make(view, message ?: "", if (long) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
        snackbar.show()
    }

    @JvmStatic
    fun showSnackbarAction(view: View, message: String?, actionText: String, action: View.OnClickListener) {
        Snackbar.make(view, message ?: "", Snackbar.LENGTH_INDEFINITE).setAction(actionText, action).show()
    }

    /** A snackbar with a spinner that stays until dismissed; the caller shows it. */
    @JvmStatic
    fun makeProgressSnackbar(view: View, context: Context, message: String?): Snackbar {
        val snackbar = Snackbar.make(view, message ?: "", Snackbar.LENGTH_INDEFINITE)
        val layout = snackbar.view as ViewGroup
        val progressBar = ProgressBar(context)
        val size = dpToPixels(24, context).toInt()
        val params = LinearLayout.LayoutParams(size, size)
        params.gravity = Gravity.CENTER_VERTICAL
        val content = layout.getChildAt(0)
        if (content is ViewGroup) content.addView(progressBar, 0, params)
        return snackbar
    }

    @JvmStatic
    fun createLoadingSnackbar(view: View, context: Context, message: String?): Snackbar =
        makeProgressSnackbar(view, context, message)

    /** A spinner dialog that can't be cancelled; the caller shows and dismisses it. */
    @JvmStatic
    fun createProgressDialog(message: String?, context: Context): AlertDialog {
        val padding = dpToPixels(24, context).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(ProgressBar(context))
        val text = TextView(context)
        text.text = message
        text.setPadding(padding, 0, 0, 0)
        layout.addView(text)
        return AlertDialog.Builder(context)
            .setView(layout)
            .setCancelable(false)
            .create()
    }

    @JvmStatic
    fun createLoadingDialog(message: String?, context: Context): AlertDialog = createProgressDialog(message, context)

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showEditError(editText: EditText, error: String?) {
        editText.error = error
        editText.requestFocus()
    }

    @JvmStatic
    fun dpToPixels(dp: Int, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    /** Shows or hides the view, fading it in or out. */
    @JvmStatic
    fun fadeSlideView(view: View, show: Boolean) {
        view.animate().cancel()
        if (show) {
            view.alpha = 0f
            view.translationY = -view.height / 4f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).translationY(0f).setDuration(200).start()
        } else {
            view.animate().alpha(0f).setDuration(200).withEndAction { view.visibility = View.GONE }.start()
        }
    }

    @JvmStatic
    fun setExpanded(view: View, expanded: Boolean) = fadeSlideView(view, expanded)

    /** One endless turn of the sync button while a refresh runs. */
    @JvmStatic
    fun syncAnimation(): Animation {
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1000
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        return rotate
    }

    /** The icon of a farm service tag (Ploughing, Rotavation, Cultivation, others). */
    @JvmStatic
    fun getDrawableForService(serviceName: String): Int = when (serviceName.lowercase()) {
        "ploughing" -> R.drawable.ic_service_ploughing
        "rotavation" -> R.drawable.ic_service_rotavation
        "cultivation" -> R.drawable.ic_service_cultivation
        else -> R.drawable.ic_service_other
    }

    /** Where a notification's downloaded picture is kept. */
    @JvmStatic
    fun getImageFilePath(context: Context): String =
        File(context.cacheDir, "notification_image_" + System.currentTimeMillis() + ".png").absolutePath

    /** The picture at the link, or null if it can't be fetched. Must run off the main thread. */
    @JvmStatic
    fun downloadBitmap(link: String?): Bitmap? {
        if (link.isNullOrEmpty()) return null
        return try {
            val connection = URL(link).openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Logger.error(e, "Image download failed %s", link)
            null
        }
    }
}
