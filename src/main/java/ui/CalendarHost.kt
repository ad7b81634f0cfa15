package ui

import android.content.DialogInterface
import com.prolificinteractive.materialcalendarview.CalendarDay

/**
 * The screen behind a CalendarRangeDialog: it receives one picked date (month 1-based) or, in
 * range mode, the picked range.
 */
interface CalendarHost {
    fun onDateSelected(dialogInterface: DialogInterface, dayOfMonth: Int, month: Int, year: Int)

    fun onDatesSelected(dialogInterface: DialogInterface, dates: MutableList<CalendarDay>?)
}
