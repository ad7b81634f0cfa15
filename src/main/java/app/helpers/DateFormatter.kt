package app.helpers

import android.content.Context
import android.text.format.DateFormat
import com.krishe.rentalpartner.R
import logging.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    // ==================== CORE: CONVERT BETWEEN DATE FORMATS ====================

    /**
     * Converts a date string from one format to another.
     *
     * @param fromFormat Input date format (e.g., "dd/MM/yyyy HH:mm:ss")
     * @param toFormat Output date format (e.g., "yyyy-MM-dd HH:mm:ss")
     * @param dateTimeString Date string to be converted
     * @return Transformed date string, or empty string if formatting fails; parse errors are thrown
     */
    fun convertDateFormat(fromFormat: String, toFormat: String, dateTimeString: String): String {
        val oldDatePattern = SimpleDateFormat(fromFormat, Locale.getDefault())
        val newDatePattern = SimpleDateFormat(toFormat, Locale.getDefault())

        // The parse sits outside the try, so a malformed input throws ParseException to the caller
        // instead of returning an empty string; only formatting failures are caught.
        val date = oldDatePattern.parse(dateTimeString)
        return try {
            newDatePattern.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Converts date string to milliseconds timestamp (device local timezone).
     *
     * @param dateString Input date
     * @param dateFormat Date format pattern (default: "yyyy-MM-dd HH:mm:ss")
     * @param locale Language code (default: "en")
     * @return Milliseconds since epoch in device's local timezone, or 0 if parsing fails
     */
    fun parseDateToMillis(dateString: String?, dateFormat: String = "yyyy-MM-dd HH:mm:ss", locale : String = "en"): Long {
        // A fresh SimpleDateFormat is built per call, so concurrent callers never share one
        // mutable formatter.
        val sdf = SimpleDateFormat(dateFormat, Locale(locale))
        return try {
            // No time zone is set, so the string is read as device-local time; the same text
            // yields different millis on devices in different zones. A null dateString is not a
            // ParseException and is not caught here.
            val date = sdf.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.timeInMillis
        } catch (e: ParseException) {
            Logger.d(e)
            // Zero is returned on failure, and callers that format it will show the epoch instead
            // of an error.
            0L
        }
    }

    /**
     * Parses date string as UTC and returns milliseconds.
     * Always interprets input as UTC timezone.
     *
     * @param dateTime UTC date string
     * @param dateTimePattern Date format pattern
     * @return Milliseconds since epoch (UTC), or 0 if parsing fails
     */
    fun parseUtcMillis(dateTime: String, dateTimePattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
        return try {
            val utcSdf = SimpleDateFormat(dateTimePattern, Locale.ENGLISH)
            // Setting UTC before parsing is what makes "2024-01-01 00:00:00" map to a fixed
            // instant whatever the device zone is.
            utcSdf.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date = utcSdf.parse(dateTime)
            date.time
        } catch (e: Exception) {
            Logger.d(e)
            0L
        }
    }

    // ==================== DISPLAY FORMATTING ====================

    /**
     * Gets relative date label for display.
     *
     * - Less than 12 hours: today label
     * - Less than 24 hours: yesterday label
     * - Older: "Month Day, Year"
     *
     * @param context Android context
     * @param dateString Input date string
     * @return Relative date label
     */
    fun getRelativeDateLabel(context: Context, dateString: String?): String {
        // A parse failure gives 0 millis, which lands in the dated branch as the epoch day.
        val millis = parseDateToMillis(dateString)
        val months = context.resources.getStringArray(R.array.months).toCollection(ArrayList())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]
        // The label is decided by elapsed seconds, not calendar days: something from 13 hours ago
        // reads as yesterday even if it was earlier today, and future times always read as today.
        val difInSec = (System.currentTimeMillis() - millis) / 1000
        return if (difInSec < 12 * 3600) { // less than 12 hours
            context.getString(R.string.today)
        } else if (difInSec < 24 * 3600) { // less than 24 hours
            context.getString(R.string.yesterday)
        } else {
            // The month index is 0 to 11 from Calendar, so R.array.months must hold twelve entries
            // in January-first order.
            months[month].toString() + " " + day + ", " + year
        }
    }

    /**
     * Formats date to ddMMyyyy format (no time component).
     *
     * @param dateString Input date string
     * @return Date in ddMMyyyy format (ENGLISH locale)
     */
    fun getDdMMyyyy(dateString: String?): String {
        val millis = parseDateToMillis(dateString)
        val cal = Calendar.getInstance(Locale.ENGLISH)
        cal.timeInMillis = millis
        // Android DateFormat is used here, and it takes the zone from the device; for example the
        // 5th of March 2024 becomes "05032024".
        val date = DateFormat.format("ddMMyyyy", cal).toString()  // Note: No hyphens in pattern
        return date
    }

    // ==================== TIME FORMATTING ====================

    /**
     * Formats a time timestamp to string.
     *
     * @param timeMillis Milliseconds since epoch
     * @param pattern Date format pattern (e.g., "hh:mm a", "dd-MM-yyyy")
     * @param isGmt Use GMT/UTC timezone if true
     * @param locale Language code (default: "en")
     * @return Formatted time string
     */
    fun formatTime(timeMillis: Long, pattern: String?, isGmt: Boolean = false, locale : String = "en"): String {
        val simpleDate: SimpleDateFormat = if (isGmt)
            SimpleDateFormat(pattern, Locale(locale)).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        else
            SimpleDateFormat(pattern, Locale(locale))

        // Passing a Long works because format accepts a Number and reads it as epoch millis.
        return simpleDate.format(timeMillis)
    }

    /**
     * Formats current time.
     *
     * @param pattern Date format pattern
     * @param gmt Use GMT/UTC timezone (default: true)
     * @return Formatted current time
     */
    fun formatNow(pattern: String, gmt: Boolean = true): String {
        val simpleDate: SimpleDateFormat = if (gmt)
            SimpleDateFormat(pattern, Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        else
            SimpleDateFormat(pattern, Locale.ENGLISH)

        // Callers get UTC by default; passing gmt = false gives device-local time.
        return simpleDate.format(Date())
    }

    /**
     * Formats a milliseconds timestamp to string.
     */
    fun formatMillis(time: Long, pattern: String?, isGmt: Boolean = false, locale : String = "en"): String {
        val simpleDate: SimpleDateFormat = if (isGmt)
            SimpleDateFormat(pattern, Locale(locale)).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        else
            SimpleDateFormat(pattern, Locale(locale))

        return simpleDate.format(time)
    }

    // ==================== UTILITY FUNCTIONS ====================

    /**
     * Re-formats a date string from one pattern to another.
     * More flexible than convertDateFormat - supports UTC/GMT parsing.
     *
     * @param oldPattern Input format pattern
     * @param newPattern Target format pattern
     * @param dateString Input date string
     * @param isGmt Parse input as UTC/GMT if true (default: true)
     * @return Reformatted date string or empty string if conversion fails
     */
    fun reformatDate(oldPattern: String, newPattern: String, dateString: String?, isGmt: Boolean = true): String {
        return try {
            val sdf = SimpleDateFormat(oldPattern, Locale.ENGLISH)
            if (isGmt)
                // Only parsing is pinned to UTC; the output formatter uses the device zone, so a
                // UTC input is shifted into local time on output.
                sdf.timeZone = TimeZone.getTimeZone("UTC")

            // A null dateString throws here and is caught, giving an empty string just like a bad
            // pattern.
            val date = sdf.parse(dateString)
            SimpleDateFormat(newPattern, Locale.ENGLISH).format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
