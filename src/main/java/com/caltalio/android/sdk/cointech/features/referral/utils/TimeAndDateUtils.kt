package com.caltalio.android.sdk.cointech.features.referral.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeAndDateUtils {

    private val inputPatterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd",
        "dd-MM-yyyy",
        "dd/MM/yyyy"
    )

    /** The referral date as sent by the server, or null when it has none of the known forms. */
    fun convertToDate(text: String): Date? {
        if (text.isBlank() || text == "null") return null
        text.toLongOrNull()?.let { return Date(if (it < 100000000000L) it * 1000 else it) }
        for (pattern in inputPatterns) {
            try {
                return SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(text)
            } catch (e: ParseException) {
            } catch (e: IllegalArgumentException) {
            }
        }
        return null
    }

    /** Day of the month, e.g. "05". */
    fun getDateMonth(date: Date): String = SimpleDateFormat("dd", Locale.ENGLISH).format(date)

    /** Short month name, e.g. "Jan". */
    fun getDayMonth(date: Date): String = SimpleDateFormat("MMM", Locale.ENGLISH).format(date)
}
