/*
 * Static date and time helpers that parse, format and compare dates, mostly through
 * SimpleDateFormat with an English locale and Calendar arithmetic in the device's default time
 * zone unless UTC is asked for. Several methods move clock times by a fixed five hours thirty
 * minutes by adding to Calendar fields, not by changing time zone. Parse failures are logged and
 * turned into a fallback: 0, null, an empty string, the current time or the unchanged input,
 * depending on the method. The object keeps no state and every call builds its own formatter. A
 * few methods call each other, such as the month-name lookup and the parse-then-format pair used
 * for pattern and zone changes.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import logging.Logger

object TimeUtils {


    /**
     * Compares the calendar day, month and year of the two dates in the default time zone, so two
     * different instants on the same local day count as the same.
     */
    @JvmStatic
    fun areTwoDatesSame(
        dateOne: Date?,
        dateTwo: Date?
    ): Boolean {
        val calendarOne: Calendar = Calendar.getInstance()
        // Cloning gives both calendars the same zone and locale, so their fields are read the same
        // way.
        val calendarTwo = calendarOne.clone() as Calendar

        calendarOne.time = dateOne
        calendarTwo.time = dateTwo


        return (calendarOne[Calendar.DAY_OF_MONTH] == calendarTwo[Calendar.DAY_OF_MONTH]) &&
                (calendarOne[Calendar.MONTH] == calendarTwo[Calendar.MONTH]) &&
                (calendarOne[Calendar.YEAR] == calendarTwo[Calendar.YEAR])

    }


    /**
     * Splits a seconds count into zero-padded hours, minutes and seconds; 3725 gives 62 minutes,
     * so "01:02:05". Hours past 99 print with all their digits.
     */
    @JvmStatic
    fun convertSecondsToHHmmSS(durationInSeconds: Long): String {
        val durationInMinutes: Long = durationInSeconds / 60

        var hours: Long = durationInMinutes / 60
        val hours_s: String = if (hours < 10) "0$hours" else hours.toString() + ""

        val minutes: Long = durationInMinutes % 60
        val minutes_s: String = if (minutes < 10) "0$minutes" else minutes.toString() + ""

        val seconds: Long = durationInSeconds % 60
        val seconds_s: String = if (seconds < 10) "0$seconds" else seconds.toString() + ""

        return "$hours_s:$minutes_s:$seconds_s"

    }


    /**
     * Formats epoch milliseconds with the given pattern; DateFormat.format accepts a Number as
     * milliseconds. Without isUtc the device zone is used.
     */
    @JvmStatic
    fun getFormattedDateTime(date_ms: Long, outputPattern: String?, isUtc: Boolean): String {
        val dateFormat: DateFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)
        if (isUtc) {
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        return dateFormat.format(date_ms)
    }

    /**
     * Parses with the given pattern and returns epoch milliseconds. A ParseException is logged and
     * 0 is returned, the same value the epoch itself gives.
     */
    @JvmStatic
    fun parseFormattedDateTime(
        dateStringFormatted: String?,
        outputPattern: String?,
        isUtc: Boolean
    ): Long {
        val dateFormat: DateFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)
        if (isUtc) {
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        try {
            val timeStamp = dateFormat.parse(dateStringFormatted).time
            return timeStamp
        } catch (e: ParseException) {
            Logger.d(e)
        }
        return 0
    }

    /**
     * Month is Calendar's zero-based index, so month 2 prints as "03". Calendar.set keeps the
     * current time of day, and lenient fields roll over, so day 32 moves into the next month.
     */
    @JvmStatic
    fun formDateFromMonthDetails(year: Int, month: Int, day: Int): String {

        val c = Calendar.getInstance()
        c.set(year, month, day)
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        val formattedDate = df.format(c.time)

        // Drops leading and trailing characters up to and including the space character.
        return formattedDate.trim { it <= ' ' }

    }


    /**
     * Whole days from start to end, counted inclusively: 36 hours gives 129600 seconds, which is 1
     * day, so 2 is returned. Division truncates toward zero, so a 36-hour negative gap gives 0.
     */
    @JvmStatic
    fun getDateDiff(start: Date, end: Date): Long {
        val diffInMilli: Long = end.time - start.time
        val diffInSeconds: Long = diffInMilli / 1000
        val secPerMinute = 60
        val secPerHour = secPerMinute * 60
        val secPerDay = secPerHour * 24

        return 1 + diffInSeconds / secPerDay
    }


    /**
     * Day 1 is Monday through day 7 Sunday, which differs from Calendar.DAY_OF_WEEK, where Sunday
     * is 1. Any value outside 1 to 7 throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun getDayNameFromNumber(day: Int, longName: Boolean): String {
        val days_full = arrayOf(
            "MONDAY",
            "TUESDAY",
            "WEDNESDAY",
            "THURSDAY",
            "FRIDAY",
            "SATURDAY",
            "SUNDAY"
        )
        val days_short = arrayOf("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN")

        return if (longName) days_full[day - 1] else days_short[day - 1]

    }


    /**
     * Input is split on "-" as year, month abbreviation, day, whatever the parameter name says.
     * Parts "24", "Mar", "5" become "24-03-05", which is then reparsed with a two-digit year so
     * the output carries a four-digit year.
     */
    @JvmStatic
    fun getDateInYyyyMmDd(selectedDateInddMMMyy: String): String {

        val mTempDay: Int
        val mTempMonth: Int
        val mTempYear: Int

        val parts = selectedDateInddMMMyy.split("-").toTypedArray()

        mTempDay = parts[2].toInt()
        // An unknown abbreviation gives month 0, which the lenient parse rolls back to December of
        // the year before.
        mTempMonth = getNumberFromMonthName(parts[1])
        mTempYear = parts[0].toInt()

        // This formatter uses the default locale; only digits are read, so the locale does not
        // change the result.
        val dateFormat = SimpleDateFormat("yy-MM-dd")

        val mMonth = if (mTempMonth < 10) "0$mTempMonth" else mTempMonth.toString() + ""

        val mDay = if (mTempDay < 10) "0$mTempDay" else mTempDay.toString() + ""

        var convertedDate = mTempYear.toString() + "-" + mMonth + "-" + mDay
        val date: Date
        try {
            date = dateFormat.parse(convertedDate)
            val outputformat = SimpleDateFormat("yyyy-MM-dd")
            convertedDate = outputformat.format(date)
        } catch (e: ParseException) {
            // On a parse failure the padded string, still with the short year, is returned.
            e.printStackTrace()
            return convertedDate
        }

        Logger.i("undestand flow TimeUtils date %s",convertedDate)

        return convertedDate

    }


    /**
     * Reads the fields in the calendar's own time zone and adds one to the zero-based month.
     */
    @JvmStatic
    fun getDateInYyyyMmDd(calendar: Calendar): String {
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]

        val mMonth = if (month < 10) "0$month" else month.toString() + ""

        val mDay = if (day < 10) "0$day" else day.toString() + ""

        return "$year-$mMonth-$mDay"
    }


    /**
     * Matches three-letter English abbreviations case-sensitively; "JAN", full names and null all
     * give 0.
     */
    @JvmStatic
    fun getNumberFromMonthName(month: String?): Int {

        Logger.i("Month number is %s",month)

        var mon = 0

        when (month) {
            "Jan" -> mon = 1

            "Feb" -> mon = 2

            "Mar" -> mon = 3

            "Apr" -> mon = 4

            "May" -> mon = 5

            "Jun" -> mon = 6

            "Jul" -> mon = 7

            "Aug" -> mon = 8

            "Sep" -> mon = 9

            "Oct" -> mon = 10

            "Nov" -> mon = 11

            "Dec" -> mon = 12

        }

        Logger.i("Name of month is %s",mon)

        return mon


    }


    /**
     * Formats in the device's default time zone; only the locale is fixed.
     */
    @JvmStatic
    fun getEnglishPrintableDateFromMillis(dateMillis: Long, outputPattern: String?): String {

        var formattedTimeInString: String

        val formatter = SimpleDateFormat(outputPattern, Locale.ENGLISH)

        val date = Date(dateMillis)

        formattedTimeInString = formatter.format(date)

        return formattedTimeInString

    }


    /**
     * Parses the same year-month-day shape as getDateInYyyyMmDd but returns day, month, year, the
     * reverse order. Fewer than three parts throws an index exception and a non-numeric year or
     * day throws NumberFormatException.
     */
    @JvmStatic
    fun getDateInArray(selectedDateInddMMMyy: String): IntArray {

        val mTempDay: Int
        val mTempMonth: Int
        val mTempYear: Int

        val parts = selectedDateInddMMMyy.split("-").toTypedArray()

        mTempDay = parts[2].toInt()
        mTempMonth = getNumberFromMonthName(parts[1])
        mTempYear = parts[0].toInt()

        val allParts = IntArray(3)

        allParts[0] = mTempDay

        allParts[1] = mTempMonth

        allParts[2] = mTempYear

        return allParts


    }


    @JvmStatic
    fun getMonthNameInShortFromNumber(monthNumber: Int, numberFromZeroTo11: Boolean): String {
        val cal = Calendar.getInstance()
        // The day is set to 1 first, so setting MONTH cannot roll into the next month when
        // today's day is past the end of the target month.
        cal[Calendar.DAY_OF_MONTH] = 1
        // Calendar is lenient, so 12 with a zero-based flag rolls into January of the next year
        // and gives "Jan".
        cal[Calendar.MONTH] = if (numberFromZeroTo11) monthNumber else monthNumber - 1
        return cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
    }


    /**
     * Returns null when the text does not match the pattern.
     */
    @JvmStatic
    fun convertStringTimeToDate(time: String?, dateFormat: String?): Date? {
        var format = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        var date: Date? = null
        try {
            date = format.parse(time)
        } catch (ignored: ParseException) {
            Logger.d(ignored)
        }

        return date
    }

    /**
     * Milliseconds from the first date to the second, negative when the first is later, and 0 when
     * either is null.
     */
    @JvmStatic
    fun getExactTimeDiffResolution(lastSeenString: Date?, currentTimeString: Date?, context: Context?): Long{
        var sDate = lastSeenString
        var eDate = currentTimeString

        var timeDiffSinceLastSeen: Long = 0

        if(sDate != null && eDate != null)
            timeDiffSinceLastSeen = eDate.time  - sDate.time

        return timeDiffSinceLastSeen
    }

    /**
     * Splits on "-" without converting, so the array length follows the input.
     */
    @JvmStatic
    fun getDateMonthYear(date: String): Array<String> {

        val dateStats = date.split("-")
        return dateStats.toTypedArray()

    }


    /**
     * Expects "date time" as "y-m-d h:m:s" and returns year, month, day, hour, minute, second as
     * written, with no zero-based month. A missing part throws an index exception.
     */
    @JvmStatic
    fun getDateStats(date: String): IntArray {

        val dateStats = date.split(" ").toTypedArray()
        val dateParts = dateStats[0].split("-").toTypedArray()
        val timeStats = dateStats[1].split(":").toTypedArray()

        val returnArray = IntArray(6)
        returnArray[0] = dateParts[0].toInt()
        returnArray[1] = dateParts[1].toInt()
        returnArray[2] = dateParts[2].toInt()
        returnArray[3] = timeStats[0].toInt()
        returnArray[4] = timeStats[1].toInt()
        returnArray[5] = timeStats[2].toInt()
        return returnArray

    }


    /**
     * Formats in the device's default time zone.
     */
    @JvmStatic
    fun getDateToLocationSync(timeInMillis: Long): String {
        val date = Date(timeInMillis)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        return simpleDateFormat.format(date)
    }


    @JvmStatic
    fun extractIstDetailsFromUtcTime(hourMinuteInUtc: String?, field: Int): Int {

        // "HH" reads a 24-hour clock, so "12:xx" is parsed as hour 12. After 5:30 is added, the
        // value is read back from the field the caller asks for. For example, "10:00" with
        // HOUR_OF_DAY gives 15.
        val format = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        try {
            val date = format.parse(hourMinuteInUtc)
            // The parsed time lies on the epoch day; adding 5:30 moves the wall clock past
            // midnight when needed, so "20:00" gives HOUR_OF_DAY 1. Parse failure returns 0, the
            // same as a real midnight hour.
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.HOUR_OF_DAY, 5)
            calendar.add(Calendar.MINUTE, 30)

            return calendar.get(field)
        } catch (e: ParseException) {
            Logger.d(e)

        }

        return 0

    }


    /**
     * Null and strings shorter than five characters come back unchanged, and so does text that
     * fails to parse.
     */
    @JvmStatic
    fun convertTimeStampToIst(timeStamp: String?): String? {
        var timeStamp = timeStamp
        if (timeStamp != null) {
            if (timeStamp.length < 5) {
                return timeStamp
            }
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            try {
                val date = format.parse(timeStamp)
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Adds 5:30 to the wall time, so "... 20:00:00" becomes "01:30:00" on the next
                // day.
                calendar.add(Calendar.HOUR_OF_DAY, 5)
                calendar.add(Calendar.MINUTE, 30)

                return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(calendar.time)
            } catch (e: ParseException) {
                Logger.d(e)
            }

        }


        return timeStamp

    }


    /**
     * A match gives local midnight of that day; a parse failure leaves the calendar at the current
     * time.
     */
    @JvmStatic
    fun convertDateToCalendar(date: String?): Calendar {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        try {
            calendar.time = format.parse(date)
        } catch (e: ParseException) {
            Logger.d(e)

        }

        return calendar
    }


    /**
     * Local midnight in milliseconds; a parse failure returns the current time instead.
     */
    @JvmStatic
    fun convertDateToTimeStamp(date: String?): Long {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        try {
            calendar.time = format.parse(date)
        } catch (e: ParseException) {
            Logger.d(e)

        }

        return calendar.timeInMillis
    }


    /**
     * Both times are placed on today's date with the same seconds, so only hour and minute decide.
     * The end must be strictly later: equal times, or 22:00 to 02:00, return false.
     */
    @JvmStatic
    fun checkIgntionTimeRangeValidity(
        fromHour: Int,
        fromMinute: Int,
        toHour: Int,
        toMinute: Int
    ): Boolean {
        val calendar1: Calendar = Calendar.getInstance()
        val calendar2 = calendar1.clone() as Calendar

        calendar1[Calendar.HOUR_OF_DAY] = fromHour
        calendar1[Calendar.MINUTE] = fromMinute

        calendar2[Calendar.HOUR_OF_DAY] = toHour
        calendar2[Calendar.MINUTE] = toMinute
        return calendar2.time.after(calendar1.time)
    }


    /**
     * Reads the text as UTC and writes it in the device's default time zone, so the offset applied
     * is whatever that zone has. Any exception, including a bad pattern, returns the input.
     */
    @JvmStatic
    fun convertUtcToIst(time: String, pattern: String?): String {

        val converted: String = time
        try {
            val inputDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)

            inputDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val date = inputDateFormat.parse(time)

            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date)


        } catch (e: Exception) {
            // the input is returned unchanged when it cannot be converted
        }

        return converted

    }


    /**
     * Same as the two-argument form, but the output pattern is chosen by the caller.
     */
    @JvmStatic
    fun convertUtcToIst(time: String, inputPattern: String?, outputPattern: String?): String {

        var converted: String = time
        try {
            val inputDateFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)

            inputDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val date = inputDateFormat.parse(time)

            return SimpleDateFormat(outputPattern, Locale.ENGLISH).format(date)


        } catch (e: Exception) {
            // the input is returned unchanged when it cannot be converted
        }

        return converted

    }


    /**
     * Reads the text in the device's default time zone and writes it in UTC as "yyyy-MM-dd
     * HH:mm:ss"; on any exception the input is returned.
     */
    @JvmStatic
    fun convertIstToUtc(time: String, pattern: String?): String {

        var converted: String = time
        try {
            val inputDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)

            val date = inputDateFormat.parse(time)

            val outputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

            outputDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            return outputDateFormat.format(date)


        } catch (e: Exception) {
            // the input is returned unchanged when it cannot be converted
        }

        return converted

    }


    /**
     * Hours 12 and above are PM and 13 to 23 lose 12, so 13 gives "01"; hour 0 stays "00 AM". 9
     * and 5 give "09:05 AM".
     */
    @JvmStatic
    fun convertHoursAndMinsToStringAM_PM(hours: Int, minutes: Int): String {
        val time: String

        val timeSet: String

        if (hours > 12) {
            timeSet = " PM"
        } else if (hours == 12) {
            timeSet = " PM"
        } else if (hours == 0) {
            timeSet = " AM"
        } else {
            timeSet = " AM"
        }

        val hourOfHalfDay = if (hours > 12) hours - 12 else hours

        val convertedHour: String =
            if (hourOfHalfDay < 10) "0$hourOfHalfDay" else "$hourOfHalfDay"

        val min = if (minutes < 10) "0$minutes" else minutes.toString() + ""

        time = convertedHour + ":" + min + timeSet

        return time

    }


    /**
     * Parses in the default time zone; the Calendar step returns the same milliseconds the Date
     * holds. Failure returns 0.
     */
    @JvmStatic
    fun convertNotificationTimeStampToMillis(notificationTimeStamp: String?): Long {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        try {
            val date = format.parse(notificationTimeStamp)
            val calendar = Calendar.getInstance()
            calendar.time = date

            return calendar.timeInMillis
        } catch (e: ParseException) {
            Logger.d(e)

        }

        return 0
    }


    /**
     * Puts the hour and minute on today, keeping the current seconds, then subtracts 5:30; 02:00
     * gives "20:30".
     */
    @JvmStatic
    fun convertIstHoursAndMinsToUtcString(hourOfDay: Int, minute: Int): String {
        val reqTimeCalender: Calendar = Calendar.getInstance()
        reqTimeCalender[Calendar.HOUR_OF_DAY] = hourOfDay
        reqTimeCalender[Calendar.MINUTE] = minute

        reqTimeCalender.add(Calendar.HOUR_OF_DAY, -5)

        reqTimeCalender.add(Calendar.MINUTE, -30)

        val timeFormatter = SimpleDateFormat("HH:mm", Locale.ENGLISH)

        return timeFormatter.format(reqTimeCalender.time)

    }


    @JvmStatic
    fun convertServerTimeToISTDate(nowAsISO: String?): Date? {

        // The fraction is cut or padded to three digits so that "SSS" reads it as milliseconds.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
        try {
            // The pattern needs a space between date and time, so a string with a "T" separator
            // fails and null is returned. The 5:30 added here moves the instant itself.
            val date = format.parse(fractionToMillis(nowAsISO))
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.HOUR_OF_DAY, 5)
            calendar.add(Calendar.MINUTE, 30)

            return calendar.time
        } catch (e: ParseException) {
            Logger.d(e)

        }

        return null

    }


    /**
     * Normalises the fraction after the last dot to three digits: ".5" becomes ".500", ".123456"
     * becomes ".123" and ".1234Z" becomes ".123Z". Null, no dot, or no digits after it return the
     * input.
     */
    private fun fractionToMillis(timeStamp: String?): String? {
        if (timeStamp == null) return null
        val dot = timeStamp.lastIndexOf('.')
        if (dot < 0) return timeStamp
        val digits = timeStamp.substring(dot + 1).takeWhile { it.isDigit() }
        if (digits.isEmpty()) return timeStamp
        return timeStamp.substring(0, dot + 1) + digits.padEnd(3, '0').take(3) +
                timeStamp.substring(dot + 1 + digits.length)
    }


    /**
     * Builds "year-MM-dd id" with padded month and day, for example month index 2, day 7 and id 15
     * give "-03-07 15" after the year. The year is not padded.
     */
    @JvmStatic
    fun formDateIdForAggregatedTable(calendar: Calendar, primaryKeyId: Int): String? {

        var month: String? = null

        month = (calendar[Calendar.MONTH] + 1).toString()

        if (calendar[Calendar.MONTH] + 1 < 10) {
            month = "0$month"
        }


        var date: String? = null

        date = calendar[Calendar.DAY_OF_MONTH].toString()

        if (calendar[Calendar.DAY_OF_MONTH] < 10) {
            date = "0$date"
        }

        val dateWholeId =
            Integer.toString(calendar[Calendar.YEAR]) + "-" + month + "-" + date + " " + primaryKeyId

        return dateWholeId

    }


    /**
     * Like the AM/PM formatter but the hour is not padded and a dot separates it: 14 and 5 give
     * "2.05 PM", 0 and 30 give "0.30 AM".
     */
    @JvmStatic
    fun convertTimeForOnsiteService(pHour: Int, pMinute: Int): String {
        val time: String

        val timeSet: String

        if (pHour > 12) {

            timeSet = " PM"

        } else if (pHour == 12) {

            timeSet = " PM"

        } else if (pHour == 0) {

            timeSet = " AM"

        } else {

            timeSet = " AM"

        }

        val hour = if (pHour > 12) pHour - 12 else pHour

        val min = if (pMinute < 10) "0$pMinute" else pMinute.toString() + ""

        time = "$hour.$min$timeSet"

        return time

    }


    /**
     * Turns "13:45:00" into "01:45 PM"; text that does not match returns unchanged.
     */
    @JvmStatic
    fun convertTimeInFormat(mOutTime: String?): String? {
        val _24HourSDF = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val _12HourSDF = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        try {
            val _24HourTime = _24HourSDF.parse(mOutTime)
            return _12HourSDF.format(_24HourTime)
        } catch (e: ParseException) {
            Logger.d(e)

            Logger.i("Unable to add time to String Date")
        }

        return mOutTime
    }


    /**
     * Only 11, 12 and 13 take "th" despite their last digit, so 21 gives "st", 22 "nd" and 23
     * "rd".
     */
    @JvmStatic
    fun determineSuffixForDate(day: Int): String {
        val suffix: String

        if (day % 10 == 1 && day != 11)
            suffix = "st"
        else if (day % 10 == 2 && day != 12)
            suffix = "nd"
        else if (day % 10 == 3 && day != 13)
            suffix = "rd"
        else
            suffix = "th"

        return suffix
    }


    /**
     * A one-based number is shifted down and handled by the zero-based branch; any index outside 0
     * to 11 gives an empty string.
     */
    @JvmStatic
    fun getMonthNameFromNumber(mMonthNumber: Int, zeroBased: Boolean): String {

        Logger.i("Month number is %s",mMonthNumber)

        val monthName: String

        if (!zeroBased) {
            Logger.i("zero Base false")
            return getMonthNameFromNumber(mMonthNumber - 1, true)
        }


        monthName = when (mMonthNumber) {
            0 -> "January"

            1 -> "February"

            2 -> "March"

            3 -> "April"

            4 -> "May"

            5 -> "June"

            6 -> "July"

            7 -> "August"

            8 -> "September"

            9 -> "October"

            10 -> "November"

            11 -> "December"

            else -> ""

        }

        Logger.i("Name of month is %s",monthName)

        return monthName

    }


    /**
     * Gives "day - month - year" with spaces around each dash and no padding, and converts the
     * month to one-based.
     */
    @JvmStatic
    fun calenderToStringDate(calendar: Calendar): String {

        val date =
            calendar.get(Calendar.DAY_OF_MONTH).toString() + " - " + (calendar.get(Calendar.MONTH) + 1) + " - " + calendar.get(
                Calendar.YEAR
            )

        return date
    }


    /**
     * Adding to Calendar.DATE keeps the local time of day across daylight-saving changes; a
     * negative count goes back.
     */
    @JvmStatic
    fun addDayToDate(dateToBeModified: Date?, numberOfDaysToBeAdded: Int): Date {

        val cal = Calendar.getInstance()
        cal.time = dateToBeModified

        cal.add(Calendar.DATE, numberOfDaysToBeAdded)

        return cal.time
    }


    /**
     * Returns an empty string when the input does not match initialPattern.
     */
    @JvmStatic
    fun changeDatePattern_String_to_String(
        initialDate: String?,
        initialPattern: String?,
        finalPattern: String?
    ): String {

        var newDate = ""

        val simpleDateFormatFinal = SimpleDateFormat(finalPattern, Locale.ENGLISH)
        val simpleDateFormatInitial = SimpleDateFormat(initialPattern, Locale.ENGLISH)
        var convertedDate: Date

        try {
            convertedDate = simpleDateFormatInitial.parse(initialDate)
            newDate = simpleDateFormatFinal.format(convertedDate)
        } catch (e: ParseException) {
            Logger.d(e)

        }


        return newDate

    }


    /**
     * Chains parseFormattedDateTime and getFormattedDateTime, so text that fails to parse comes
     * out as the epoch formatted in finalPattern rather than as the input.
     */
    @JvmStatic
    fun changeDatePatternWithTz(
        initialDate: String?,
        initialPattern: String?,
        initialTzUtc: Boolean,
        finalPattern: String?, finalTzUtc: Boolean
    ): String {

        var newDate: String

        val unixTimeStamp = parseFormattedDateTime(initialDate, initialPattern, initialTzUtc)

        newDate = getFormattedDateTime(unixTimeStamp, finalPattern, finalTzUtc)

        return newDate

    }


    /**
     * True only for exactly four characters that parse as a year from 1900 up to and including the
     * current year.
     */
    @JvmStatic
    fun validateYearForTractorProfile(year: String): Boolean {

        if (!year.isEmpty()) {

            if (year.length == 4) {

                try {
                    val thisYear = year.toInt()

                    return !(thisYear < 1900 || thisYear > Calendar.getInstance().get(Calendar.YEAR))

                } catch (e: Exception) {

                    return false

                }

            }

        }


        return false


    }


    /**
     * Formats the current instant in the device's default time zone.
     */
    @JvmStatic
    fun getTodaysDate(pattern: String?): String {

        val simpleMyDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        val date = Date()
        val formattedDate = simpleMyDateFormat.format(date)

        return formattedDate

    }


    /**
     * The same as getTodaysDate with the fixed pattern "dd/MM/yyyy".
     */
    @JvmStatic
    val todaysDate: String
        get() {

            val pattern = "dd/MM/yyyy"
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
            val date = Date()
            val formattedDate = simpleDateFormat.format(date)

            return formattedDate

        }


    /**
     * Uses the device locale rather than English, so month and day names follow the device
     * language.
     */
    @JvmStatic
    fun getPrintableDateFromMillis(
        datetime: Long,
        pattern: String?,
        toBeConvertedToUtc: Boolean
    ): String {

        val simpleMyDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        if (toBeConvertedToUtc) {
            simpleMyDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = Date(datetime)
        return simpleMyDateFormat.format(date)

    }


    /**
     * The due date is local midnight. A date already passed, including today once midnight is
     * gone, gives "0". Otherwise whole days plus one, so 36 hours ahead gives "2". Parse failure
     * returns null.
     */
    @JvmStatic
    fun getPendingDays(service_car_due_date: String?): String? {

        val pattern = "yyyy-MM-dd"

        val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)

        try {
            val dueDate = simpleDateFormat.parse(service_car_due_date)

            val now = Date()

            val different = dueDate.time - now.time // milliseconds

            if (dueDate.time < now.time) {

                val pendingDays = "0"

                return pendingDays

            } else {

                val pendingDays = java.lang.Long.toString(TimeUnit.MILLISECONDS.toDays(different) + 1)

                return pendingDays

            }

        } catch (e: ParseException) {
            Logger.d(e)

        }


        return null

    }


    /**
     * Today is formatted and reparsed so that both sides are local midnight; only a date before
     * today counts as expired, and ParseException reaches the caller.
     */
    @JvmStatic
    @Throws(ParseException::class) fun isOrderExpired(orderDateString: String?): Boolean {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val orderDate = inputFormat.parse(orderDateString)


        val todayDate = inputFormat.parse(getTodaysDate("yyyy-MM-dd"))

        return orderDate!!.before(todayDate)

    }



}
