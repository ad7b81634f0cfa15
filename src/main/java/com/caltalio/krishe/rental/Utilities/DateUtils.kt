/*
 * Converts between date strings, Calendar, Date and CalendarDay objects and epoch milliseconds,
 * and builds display text such as month names, durations and relative "ago" labels. The object
 * holds no fields. Most methods create a new SimpleDateFormat with Locale.ENGLISH on each call, so
 * no formatter is shared between calls. Helpers chain: reformatDateMillis runs parseToMillis then
 * formatMillis, the two "-"-splitting parsers use getMonthNumber, and the aliases at the end
 * forward to getTodayFormatted, getTodayDate and isBeforeToday. Zone handling differs per method:
 * device default zone, forced UTC, the selected tractor's zone, or a fixed 5 h 30 min shift. Most
 * parse failures are logged and replaced by a fallback value, while some methods let the exception
 * propagate.
 */
package com.caltalio.krishe.rental.Utilities

import timber.log.Timber
import android.content.Context
import app.remote2.AppConstants
import com.krishe.rentalpartner.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.sql.Time
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date, time and calendar-related helpers.
 */
object DateUtils {

    /**
     * Converts a Calendar object to a string of the form "yyyy-mm-dd".
     */
    @JvmStatic
    fun formatCalendarDate(calendar: Calendar): String {
        // Calendar.MONTH is zero-based, hence the +1. A calendar at month index 2, day 5 yields
        // "-03-05" after the year, with single digits padded to two.
        val year = calendar.get(Calendar.YEAR)
        val _month = calendar.get(Calendar.MONTH) + 1
        val _day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = if (_month < 10) "0$_month" else "$_month"
        val day = if (_day < 10) "0$_day" else "$_day"
        return "$year-$month-$day"
    }

    /**
     * Has no limit on pieces, so extra dashes give more elements, and an empty string gives a
     * single empty element.
     */
    @JvmStatic
    fun splitDateByDash(date: String): Array<String> = date.split("-").toTypedArray()

    @JvmStatic
    fun toDateTimeArray(date: String): IntArray {
        // Expects "yyyy-MM-dd HH:mm:ss" with one space. If the time part is missing, indexing
        // throws, and non-digits make toInt throw. The month comes back as written (1-based), not
        // as a Calendar index.
        val vals = date.split(" ")
        val yMd = vals[0].split("-")
        val hms = vals[1].split(":")
        return intArrayOf(
            yMd[0].toInt(),
            yMd[1].toInt(),
            yMd[2].toInt(),
            hms[0].toInt(),
            hms[1].toInt(),
            hms[2].toInt()
        )
    }

    @JvmStatic
    fun formatTimestamp(timestamp: Long): String {
        // No zone is set, so the millis are shown in the device default zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            .format(Date(timestamp))
    }

    @JvmStatic
    fun formatTimeInDeviceZone(timestamp: Long, fmt: String?): String {
        // A null fmt makes the SimpleDateFormat constructor throw NullPointerException.
        val formatter = SimpleDateFormat(fmt, Locale.ENGLISH)
        // Uses the selected tractor's device time zone, else the phone's. TimeZone.getTimeZone falls
        // back to GMT for an unknown ID.
        formatter.timeZone =
            TimeZone.getTimeZone(AppConstants.selectedTractor?.simha_tractor?.getDevice_tz() ?: TimeZone.getDefault().id)
        return formatter.format(Date(timestamp))
    }

    @JvmStatic
    fun getTimeDifference(
        startDateTime: Date?,
        endDateTime: Date?,
        activity: Context?
    ): Long {
        // Gives end minus start in milliseconds. The result is negative when end precedes start,
        // and 0 when either date is null.
        val diff =
            if (startDateTime !== null && endDateTime !== null) endDateTime.time - startDateTime.time else 0L
        return diff
    }

    @JvmStatic
    fun formatMillis(millis: Long, format: String?, utc: Boolean): String {
        // Without utc the device default zone applies. DateFormat.format(Object) accepts the Long
        // as epoch millis.
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        if (utc) sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(millis)
    }

    @JvmStatic
    fun getMonthName(monthNumber: Int, zeroBase: Boolean): String {

        Timber.d("Month number is %s", monthNumber)

        // Zero-based input maps 0..11 to English names, and anything else gives "".
        if (zeroBase) {
            return when (monthNumber) {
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
            }.also {
                Timber.d("Name of month is %s", it)
            }
        } else {
            Timber.d("zero Base false")

            // One-based input is shifted down and handled by the zero-based branch, so 1 gives
            // "January", 12 gives "December" and 13 gives "".
            return getMonthName(monthNumber - 1, true)
        }
    }

    @JvmStatic
    fun getMonthNumber(month: String?): Int {
        Timber.d("Month number is %s", month)

        // Matching is exact and case-sensitive on three-letter English abbreviations, so "JAN",
        // "January" or null all give 0.
        return when (month) {
            "Jan" -> 1
            "Feb" -> 2
            "Mar" -> 3
            "Apr" -> 4
            "May" -> 5
            "Jun" -> 6
            "Jul" -> 7
            "Aug" -> 8
            "Sep" -> 9
            "Oct" -> 10
            "Nov" -> 11
            "Dec" -> 12
            else -> 0
        }.also {
            Timber.d("Name of month is %s", it)
        }
    }

    @JvmStatic
    fun getDaysFromToday(date: String?): String? {
        try {
            // The "yyyy-MM-dd" date is read as midnight in the device default zone, and the result
            // is compared against the current instant. Only ParseException is caught, and then
            // null is returned.
            val formatter =
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)


            val curDate = Date()

            val diff = formatter.time - curDate.time

            // Today's own date parses to midnight, which is already past, so it also returns "0".
            if (formatter.time < curDate.time)
                return "0"

            //get days
            val diffDays = TimeUnit.MILLISECONDS.toDays(diff) + 1


            return diffDays.toString()
        } catch (e: ParseException) {
            Timber.e(e)
            return null
        }
    }

    @JvmStatic
    fun getTodayDate(): String {
        // Uses the device default zone for "today".
        val df: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        return df.format(Date())
    }

    @JvmStatic
    fun getTodayFormatted(format: String?): String {
        return SimpleDateFormat(format, Locale.ENGLISH).format(Date())
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun isBeforeToday(date: String?): Boolean {
        // Both sides are parsed at midnight, so the time of day is ignored, and today's date gives
        // false. A ParseException reaches the caller.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val dateOne = sdf.parse(date)
        val dateTwo = sdf.parse(getTodayFormatted("yyyy-MM-dd"))
        return dateOne!!.before(dateTwo);
    }

    @JvmStatic
    fun parseToMillis(date: String?, format: String?, utc: Boolean): Long {
        val formatter = SimpleDateFormat(format, Locale.ENGLISH)
        if (utc) formatter.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            formatter.parse(date).time
        } catch (e: ParseException) {
            Timber.e(e)
            0
        }
    }

    @JvmStatic
    fun isValidYear(year: String): Boolean {
        // Accepts exactly four characters that parse as an integer from 1900 up to and including
        // the current year.
        if (year.isEmpty() || year.length != 4) return false
        val yr: Int = try {
            year.toInt()
        } catch (e: Exception) {
            return false
        }
        return !(yr < 1900 || yr > Calendar.getInstance().get(Calendar.YEAR))
    }

    @JvmStatic
    fun reformatDateMillis(
        oldDate: String?,
        oldFormat: String?,
        oldUtc: Boolean,
        newFormat: String?,
        newUtc: Boolean
    ): String {
        // An unparseable input becomes 0 ms, so the output is the epoch formatted in newFormat
        // rather than an error.
        val millis = parseToMillis(oldDate, oldFormat, oldUtc)
        return formatMillis(millis, newFormat, newUtc)
    }

    @JvmStatic
    fun convertDateFormat(date: String?, fromFormat: String?, toFormat: String?): String {
        // Null input or the literal text "null" gives "", and so does a parse failure.
        val fmt = SimpleDateFormat(toFormat, Locale.ENGLISH)
        val frmt = SimpleDateFormat(fromFormat, Locale.ENGLISH)
        var tMilis: Any
        if (date != null && "null" != date)
            try {
                tMilis =
                    fmt.format(frmt.parse(date))
            } catch (e: ParseException) {
                Timber.e(e)
                tMilis = ""
            }
        else tMilis = ""
        return tMilis.toString()
    }

    @JvmStatic
    fun toCalendar(date: CalendarDay?): Calendar {
        if (date != null) {
            val calendar = Calendar.getInstance()
            // Calendar.set(year, month, day) changes only the date, so the hour, minute and second
            // of the current time remain.
            calendar[date.year, date.month - 1] = date.day
            Timber.d(
                "undestand flow convertCalendarDayToCalendar %s",
                calendar.toString()
            )

            return calendar
        }
        // A null day falls back to the current moment.
        return Calendar.getInstance()
    }

    @JvmStatic
    fun toCalendarDay(calendar: Calendar?): CalendarDay {
        // The inverse of toCalendar: the zero-based Calendar month is raised by one. A null
        // calendar gives today.
        return if (calendar != null)
            CalendarDay.from(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DAY_OF_MONTH]
            )
        else CalendarDay.today()
    }

    @JvmStatic
    fun parseDateToCalendar(date: String?): Calendar {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        try {
            calendar.time = fmt.parse(date)
        } catch (e: ParseException) {
            Timber.e(e)
        }
        return calendar
    }

    @JvmStatic
    fun parseDateToMillis(date: String?): Long {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        try {
            calendar.time = fmt.parse(date)
        } catch (e: ParseException) {
            Timber.e(e)
        }
        return calendar.timeInMillis
    }

    @JvmStatic
    fun formatTime12h(hh: Int, mm: Int): String? {
        var h = hh
        val m = mm
        var amPm: String
        amPm = if (h < 12) { // before noon
            " AM"
        } else {
            " PM"
        }
        if (h > 12) {
            h -= 12
        }
        // The leading space is part of amPm, which is why the pattern has no space before the last
        // %s.
        return String.format(
            "%s:%s%s",
            if (h < 10) "0$h" else h,
            if (m < 10) "0$m" else m,
            amPm
        )
    }

    /**
     * @return 5:30 AM UTC time from local IST time String - 11.00AM
     */
    @JvmStatic
    fun getOffsetTimeString(hr: Int, min: Int): String? {
        // Subtracts a fixed 5 h 30 min regardless of the device zone. Example: 11:00 gives
        // "05:30", and 03:00 wraps to the previous day but prints only "21:30".
        val today = Calendar.getInstance()
        today[Calendar.HOUR_OF_DAY] = hr
        today[Calendar.MINUTE] = min
        today.add(Calendar.HOUR_OF_DAY, -5) // ofset time
        today.add(Calendar.MINUTE, -30)
        return SimpleDateFormat("HH:mm", Locale.ENGLISH).format(today.time)
    }

    @JvmStatic
    fun toUtcDateTime(time: String, format: String?): String {
        var dateString = time
        try {
            val date = SimpleDateFormat(format, Locale.ENGLISH).parse(time)
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            dateString = formatter.format(date)
        } catch (ignored: Exception) {
        }
        return dateString
    }

    fun formatTime12(time: Long): String {
        // Uses the device default locale and zone.
        val ft = SimpleDateFormat("HH:mm a").format(
            Date(time)
        )
        return ft
    }

    @JvmStatic
    fun parseDateTimeMillis(date: String?): Long {
        // The result is in the device default zone, and 0 is returned on ParseException.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        try {
            val d = formatter.parse(date)
            val c = Calendar.getInstance()
            c.time = d
            return c.timeInMillis
        } catch (e: ParseException) {
            Timber.e(e)
            return 0
        }
    }

    @JvmStatic
    fun formatDuration(durationSecs: Long): String? {
        var dura = ""
        val minutes = durationSecs / 60L
        dura += if (minutes / 60 < 10L) "0" + minutes / 60 + ":" else "" + minutes / 60 + ":"
        dura += if (minutes % 60 < 10L) "0" + minutes % 60 + ":" else "" + minutes % 60 + ":"
        dura += if (durationSecs % 60 < 10L) "0" else ""
        dura += durationSecs % 60
        return dura
    }

    @JvmStatic
    fun parseDate(dateTime: String?, format: String?): Date? {
        val formatter = SimpleDateFormat(format, Locale.ENGLISH)
        try {
            return formatter.parse(dateTime)
        } catch (e: ParseException) {
            Timber.e(e)
        }
        return null
    }

    @JvmStatic
    fun addOffsetToDateTime(time: String?): String? {
        // Elvis binds tighter than >=, so null or fewer than five characters returns the input
        // unchanged.
        return if (time?.length ?: 0 >= 5) {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            try {
                val date = formatter.parse(time)
                val c = Calendar.getInstance()
                c.time = date
                // Adds a fixed 5 h 30 min, which can roll into the next day: 20:00:00 becomes
                // 01:30:00 on the following date.
                c.add(Calendar.HOUR_OF_DAY, 5)
                c.add(Calendar.MINUTE, 30)
                formatter.format(c.time)
            } catch (e: ParseException) {
                // A parse failure returns the original string.
                Timber.e(e)
                time
            }
        } else {
            time
        }
    }

    @JvmStatic
    fun convertPatternToUtc(time: String, fromPattern: String?): String {
        var time = time
        try {
            val formatter = SimpleDateFormat(fromPattern, Locale.ENGLISH)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val date = formatter.parse(time)
            time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date)
        } catch (e: Exception) {
        }
        return time
    }

    @JvmStatic
    fun convertUtcPattern(time: String?, pattern: String?, expectedPattern: String?): String? {
        var time = time
        try {
            val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val date = formatter.parse(time)
            time = SimpleDateFormat(expectedPattern, Locale.ENGLISH).format(date)
        } catch (e: Exception) {
        }
        return time
    }

    @JvmStatic
    fun getTimeField(time: String?, field: Int): Int {
        val formatter = SimpleDateFormat("hh:mm", Locale.ENGLISH)
        try {
            val date = formatter.parse(time)
            val c = Calendar.getInstance()
            c.time = date
            c.add(Calendar.HOUR_OF_DAY, 5)
            c.add(Calendar.MINUTE, 30)
            return c[field]
        } catch (e: ParseException) {
            Timber.e(e)
        }
        return 0
    }

    /**
     * Formats the given date as yyyy-MM-dd, trimmed.
     *
     * @param y year
     * @param m zero-based month
     * @param d day
     */
    @JvmStatic
    fun formatDateTrimmed(y: Int, m: Int, d: Int): String? {
        // Calendar.set is lenient, so an overflowing day rolls on: month 1 with day 30 lands in
        // March. Time of day is irrelevant because only the date is formatted.
        val c = Calendar.getInstance()
        c[y, m] = d
        val raw = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(c.time)
        // Drops leading and trailing characters at or below the space character.
        return raw.trim { it <= ' ' }
    }

    @JvmStatic
    fun formatCalendarWithSuffix(calendar: Calendar, suffix: Int): String? {
        val _month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = if (_month < 10) "0$_month" else "$_month"
        val date = if (day < 10) "0$day" else "$day"
        val timeStamp = "${calendar.get(Calendar.YEAR)}-$month-$date"
        return "$timeStamp $suffix"
    }

    @JvmStatic
    fun getTimeAgo(start: Date?, end: Date?, context: Context): String? {
        if (start !== null && end !== null) {
            val dir = end.time - start.time

            val seconds = TimeUnit.MILLISECONDS.toSeconds(dir)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(dir)
            val hours = TimeUnit.MILLISECONDS.toHours(dir)
            val days = TimeUnit.MILLISECONDS.toDays(dir)
            val month = TimeUnit.MILLISECONDS.toDays(dir) / 30
            val year = month / 12
            val time = StringBuilder()

            // Each branch checks a larger unit once the smaller one reaches its limit. The number
            // is appended directly before the localized unit text, then a space and the "ago"
            // text. If end precedes start, seconds is negative, so "just now" is returned.
            return if (seconds < 60) {
                context.getString(R.string.just_now_last_seen)
            } else if (minutes < 60) {
                if (minutes > 1) {
                    time.append(minutes).append(context.getString(R.string.mins_last_seen))
                        .append(" ").append(context.getString(R.string.ago_last_seen)).toString()
                } else if (minutes == 0L) {
                    context.getString(R.string.just_now_last_seen)
                } else {
                    time.append(minutes).append(context.getString(R.string.min_last_seen))
                        .append(" ").append(context.getString(R.string.ago_last_seen)).toString()
                }
            } else if (hours < 24) {
                // Example: a gap of 3 h 10 min gives hours = 3, so the number is followed by the
                // plural hour text.
                if (hours > 1) {
                    time.append(hours).append(context.getString(R.string.hrs_last_seen)).append(" ")
                        .append(context.getString(R.string.ago_last_seen)).toString()
                } else {
                    time.append(hours).append(context.getString(R.string.hr_last_seen)).append(" ")
                        .append(context.getString(R.string.ago_last_seen)).toString()
                }
            } else if (days < 30) {
                if (days > 1) {
                    time.append(days).append(context.getString(R.string.days_last_seen))
                        .append(" ").append(context.getString(R.string.ago_last_seen)).toString()
                } else {
                    time.append(days).append(context.getString(R.string.day_last_seen)).append(" ")
                        .append(context.getString(R.string.ago_last_seen)).toString()
                }
            } else if (month < 12) {
                // Day counts of 30 to 359 reach this branch as months 1 to 11.
                if (month > 1) {
                    time.append(month).append(context.getString(R.string.months_last_seen))
                        .append(" ").append(context.getString(R.string.ago_last_seen)).toString()
                } else {
                    time.append(month).append(context.getString(R.string.month_last_seen))
                        .append(" ").append(context.getString(R.string.ago_last_seen)).toString()
                }
            } else {
                // From 360 days on, the year count is shown, with 1 using the singular text.
                if (year > 1) {
                    time.append(year).append(context.getString(R.string.years_last_seen))
                        .append(" ").append(context.getString(R.string.ago_last_seen)).toString()
                } else {
                    time.append(year).append(context.getString(R.string.year_last_seen))
                        .append(" ").append(context.getString(R.string.ago_last_seen)).toString()
                }
            }
        }
        // Reached only when start or end is null, since every branch above returns.
        return "--"
    }

    @JvmStatic
    fun getDaysBetween(start: Date, end: Date): Long {
        // Counts whole elapsed days plus one, so equal dates give 1 and 36 hours give 2. Integer
        // division truncates toward zero.
        val diff = end.time - start.time
        val seconds = diff / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24 + 1
        return days
    }

    @JvmStatic
    fun parseDateToIntArray(selectedDateInddMMMyy: String): IntArray {
        // Expects "day-Mon-year", for example "05-Mar-24", which returns [24, 3, 5]. The year is
        // kept as written, and an unknown month gives 0.
        val split: List<String> = selectedDateInddMMMyy.split("-")
        return intArrayOf(
            split[2].toInt(),
            getMonthNumber(split[1]),
            split[0].toInt()
        )
    }

    @JvmStatic
    fun formatCalendarDay(selectedDate: CalendarDay): String? {
        // Uses the CalendarDay month as-is (1-based), padding month and day to two digits.
        val y: Int = selectedDate.year
        val m: Int = selectedDate.month
        val d: Int = selectedDate.day

        val monthFormat = if (m < 10) "0$m" else "$m"
        val dayFormat = if (d < 10) "0$d" else "$d"
        return "$y-$monthFormat-$dayFormat"
    }

    @JvmStatic
    fun normalizeDate(selectedDateInddMMMyy: String): String {
        // Example: "05-Mar-24" builds "24-03-05". The "yy-MM-dd" parser expands a two-digit year
        // with SimpleDateFormat's century window, and a longer year is taken literally.
        val split =
            selectedDateInddMMMyy.split("-")

        val year = split[2].toInt()
        val month = getMonthNumber(split[1])
        val day = split[0].toInt()
        val format: DateFormat = SimpleDateFormat("yy-MM-dd")
        val monthFormat = if (month < 10) "0$month" else "$month"
        val dayFormat = if (day < 10) "0$day" else "$day"
        val dateFormat = "$year-$monthFormat-$dayFormat"
        var returnDate: String
        try {
            val date = format.parse(dateFormat)
            returnDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
            Timber.d("undestand flow TimeUtils date %s", returnDate)
        } catch (e: ParseException) {
            // On ParseException the unparsed "year-MM-dd" string is returned.
            returnDate = dateFormat
            e.printStackTrace()
        }

        return returnDate
    }

    fun parseTime12h(strTime: String): Date? {
        // Needs text like "09:30AM" with no space before the marker. A ParseException reaches the
        // caller.
        return SimpleDateFormat("hh:mma", Locale.ENGLISH).parse(strTime)
    }

    /**
     * Same zero-based/one-based scheme as getMonthName, but returns three-letter abbreviations.
     */
    fun getMonthAbbr(monthNumber: Int, zeroBase: Boolean): String {
        Timber.d("Month number is %s", monthNumber)

        if (zeroBase) {
            return when (monthNumber) {
                0 -> "Jan"
                1 -> "Feb"
                2 -> "Mar"
                3 -> "Apr"
                4 -> "May"
                5 -> "Jun"
                6 -> "Jul"
                7 -> "Aug"
                8 -> "Sep"
                9 -> "Oct"
                10 -> "Nov"
                11 -> "Dec"
                else -> ""
            }.also {
                Timber.d("Name of month is %s", it)
            }
        } else {
            Timber.d("zero Base false")

            return getMonthAbbr(monthNumber - 1, true)
        }
    }

    /**
     * Adds one calendar day in the default zone, keeping the wall-clock time across a
     * daylight-saving change rather than adding exactly 24 hours.
     */
    fun getNextDay(current: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = current
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }

    fun parseDateStartOfDay(format: String?, date: String?): Date {
        // A ParseException reaches the caller. Only hour and minute are zeroed, so seconds and
        // milliseconds from the parsed value remain.
        val parse = SimpleDateFormat(format, Locale.ENGLISH).parse(date)
        val calendar = Calendar.getInstance()
        calendar.time = parse
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        return calendar.time
    }

    fun formatTimeOfDay(hr: Int, min: Int): String {
        // java.sql.Time(hr, min, 0) builds that time on the epoch day in the default zone.
        // Example: (14, 5) gives "2:05PM".
        return SimpleDateFormat("h:mma", Locale.ENGLISH).format(Time(hr, min, 0))
    }

    /**
     * Reformats the given date from one format to another.
     */
    fun reformatDate(fromFormat: String, toFormat: String, dateTime: String): String? {
        // Both formatters use the device default locale. On parse failure the current time is
        // formatted instead.
        val fromFormatter = SimpleDateFormat(fromFormat)
        val newDate = Calendar.getInstance()
        try {
            newDate.time = fromFormatter.parse(dateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val toFormatter = SimpleDateFormat(toFormat)
        return toFormatter.format(newDate.time)
    }

    fun parseIsoDate(isoDate: String?): Date {
        // Without a "Z" the time is read in the device default zone. DateFormat.parse stops at the
        // end of the pattern, so trailing text such as fractional seconds is ignored, and a
        // mismatch throws ParseException.
        var isoDate = isoDate
        // A trailing "Z" is removed and the remaining time is read as UTC.
        val utc = isoDate?.endsWith("Z") == true
        // replace removes every "Z" in the string, not only a trailing one.
        isoDate = isoDate?.replace("Z", "")
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        if (utc) formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.parse(isoDate)
    }

    /** Today in the given format; the same as getTodayFormatted. */
    fun todayDate(format: String?): String = getTodayFormatted(format)

    /** Today as "dd/MM/yyyy"; the same as getTodayDate. */
    fun getCurrentDate(): String = getTodayDate()

    /** Whether the "yyyy-MM-dd" date lies before today; the same as isBeforeToday. */
    @Throws(ParseException::class)
    fun checkDate(date: String?): Boolean = isBeforeToday(date)

    /** Parses an order start date (AppConstants.dateTimeFormat). */
    @Throws(ParseException::class)
    fun parseStartDate(date: String?): Date = SimpleDateFormat(AppConstants.dateTimeFormat, Locale.ENGLISH).parse(date)!!
}
