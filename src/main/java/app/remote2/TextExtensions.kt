package app.remote2

import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import java.util.Calendar
import java.util.Date

/** HTML text as styled text (links, bold ...). */
@JvmName("fromHtmlText")
fun fromHtmlCompat(html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)

fun String.fromHtmlCompat(): Spanned = fromHtmlCompat(this)

/** Whether the text is a number (digits with an optional sign and decimal point). */
@JvmName("isNumericText")
fun isNumeric(text: String?): Boolean = text?.toDoubleOrNull() != null

fun String.isNumeric(): Boolean = isNumeric(this)

/** Whether the date falls on today's calendar day. */
fun Date.isToday(): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.isToday()
}

fun Calendar.isToday(): Boolean {
    val today = Calendar.getInstance()
    return get(Calendar.YEAR) == today.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
}

/** Shows the text with its links clickable. */
fun TextView.setLinkedText(text: Spannable) {
    this.text = text
    movementMethod = LinkMovementMethod.getInstance()
}
