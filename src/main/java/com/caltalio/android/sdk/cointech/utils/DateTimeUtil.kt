/*
 * Reports whether today, judged to the day in the device's default time zone, falls within an
 * inclusive range of start and end dates written as yyyy-MM-dd. A null start or end date, or one
 * that cannot be parsed, returns false.
 */
package com.caltalio.android.sdk.cointech.utils

import java.text.SimpleDateFormat
import java.util.Calendar

object DateTimeUtil {

    fun CheckDates(startDate: String?, endDate: String?): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val today: String = sdf.format(Calendar.getInstance().time)
        return try {
            // Today is formatted and then parsed again, so its time is midnight, the same as the
            // parsed bounds. Only the calendar day is compared.
            if (!sdf.parse(today).before(sdf.parse(startDate))) {
                sdf.parse(today).before(sdf.parse(endDate))
                        || sdf.parse(today).equals(sdf.parse(endDate))
            }
            else {
                false
            }
        } catch (e: Exception) {
            // A null date makes `parse` throw, and this catch turns that into false.
            e.printStackTrace()
            false
        }
    }

}
