/*
 * Converts time and date strings for display. convertTime24To12 and reformatDate re-parse a string
 * with fixed English patterns. formatDayAndTime and splitDateTime parse an ISO timestamp through
 * DateUtils, render it in the device zone as "yyyy-MM-dd hh:mm a", and split that text on spaces.
 */
package app.remote2

import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object AlertFormatter {

    fun convertTime24To12(time24: String): String {
        val sdf24 = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val sdf12 = SimpleDateFormat(
            "hh:mm a",
            Locale.ENGLISH
        )
        // Both formatters use the same zone, the selected tractor's device zone or else the
        // phone's default, so the wall-clock time is kept: "14:30" becomes "02:30 PM".
        sdf24.timeZone =
            TimeZone.getTimeZone(AppConstants.selectedTractor?.simha_tractor?.getDevice_tz() ?: TimeZone.getDefault().id)
        sdf12.timeZone =
            TimeZone.getTimeZone(AppConstants.selectedTractor?.simha_tractor?.getDevice_tz() ?: TimeZone.getDefault().id)
        return sdf12.format(sdf24.parse(time24))
    }


    fun reformatDate(inputString: String, inputFormat: String, outputFormat: String): String {
        // Returned only when parsing or formatting throws; the exception is printed and swallowed.
        var response = "-"
        try {
            val sdf = SimpleDateFormat(inputFormat, Locale.ENGLISH)

            return SimpleDateFormat(
                outputFormat,
                Locale.ENGLISH
            ).format(sdf.parse(inputString))

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    fun formatDayAndTime(dateStr: String): String {
        val oDate = TimeUtils2.parseIsoDate(dateStr)
        val timeMillis = oDate.time
        val formattedTime =
            TimeUtils2.formatTimeInDeviceZone(timeMillis, "yyyy-MM-dd hh:mm a")


        val split = formattedTime.split(
            " ", ignoreCase = false, limit = 0
        ).toTypedArray()
        // The formatted text splits into date, time and AM/PM marker, so this keeps only the time
        // and marker, giving e.g. "09:05 PM".
        val date = String.format("%s %s", split[1], split[2])

        return date
    }

    fun splitDateTime(dateStr: String): Array<String> {
        val oDate = TimeUtils2.parseIsoDate(dateStr)
        val timeMillis = oDate.time
        val formattedTime =
            TimeUtils2.formatTimeInDeviceZone(timeMillis, "yyyy-MM-dd hh:mm a")


        val split = formattedTime.split(
            " ", ignoreCase = false, limit = 0
        ).toTypedArray()
        return split
    }


}
