/*
 * Shows a month calendar in a dialog, marks the given days with a red dot, and hands the chosen
 * year, month and day to a listener when OK is pressed. The three date fields start at today in
 * init. During onCreate, restoreSelectedDate overwrites them from AppConstants.lastShownDate, and
 * afterwards they follow each date the user taps. OK reads the fields; Cancel ignores them.
 */
package app.calendar.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import app.calendar.EventDotDecorator
import app.remote2.AppConstants
import com.krishe.rentalpartner.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Calendar
import java.util.Date
import kotlin.properties.Delegates

class CalendarDialog(
    context: Context,
    private val onDateSelectedListener: OnDateSelectedListener,
    private val calendarDays: Collection<CalendarDay>
) : AlertDialog(context) {
    /**
     * Delegates.notNull throws if read before being set; the init block assigns all three, so they
     * can be read from construction onward.
     */
    var calendarYear: Int by Delegates.notNull()
    var calendarMonth: Int by Delegates.notNull()
    var calendarDay: Int by Delegates.notNull()
    /**
     * Assigned only in onCreate, so restoreSelectedDate must run after that assignment.
     */
    lateinit var calendarView: MaterialCalendarView
    fun restoreSelectedDate() {
        try {
            // With no saved date, today is selected and the method returns early, so the fields
            // keep the values set in init.
            val selectedDate: Date = AppConstants.lastShownDate ?: run {
                calendarView.selectedDate = CalendarDay.today()
                return
            }

            val calendar = Calendar.getInstance().apply {
                time = selectedDate
            }
            calendarView.isSelected = true
            // Calendar.MONTH counts from zero, hence the +1: a saved date in March gives 2 from
            // Calendar and 3 here.
            calendarView.currentDate = CalendarDay.from(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            calendarView.selectedDate = CalendarDay.from(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            calendarYear = calendar.get(Calendar.YEAR)
            calendarMonth = calendar.get(Calendar.MONTH) + 1
            calendarDay = calendar.get(Calendar.DAY_OF_MONTH)

        } catch (e: Exception) {
            e.printStackTrace() // Log the error
        }
    }
    init {
        val today = CalendarDay.today()
        calendarYear = today.year
        calendarMonth = today.month
        calendarDay = today.day
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_calendar_dialog)

        // Initialize calendar view
        calendarView = findViewById(R.id.calendarView)
        // The selected flag is ignored, so any date change, including one that clears a selection,
        // overwrites the stored fields.
        calendarView.setOnDateChangedListener { _, date, _ ->
            calendarYear = date.year
            calendarMonth = date.month
            calendarDay = date.day

        }
        restoreSelectedDate()
        calendarView.addDecorator(EventDotDecorator(Color.parseColor("#e81838"), calendarDays))

        findViewById<Button>(R.id.btn_ok).setOnClickListener {
            onDateSelectedListener.onDateSelected(calendarYear, calendarMonth + 0, calendarDay)
            dismiss()
        }

        findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }

    interface OnDateSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }
}
