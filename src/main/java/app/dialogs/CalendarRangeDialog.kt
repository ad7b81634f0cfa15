/*
 * Shows a MaterialCalendarView in a dialog where the user picks either a single date or a date
 * range, and reports the choice to the hosting context through CalendarHost. onCreate inflates the
 * binding and calls initializeCalendarView, which wipes all decorators and listeners and rebuilds
 * them for the current rangeMode. The toggle flips rangeMode and reruns that rebuild. In range
 * mode three reusable decorators style the selection and the confirm button hands the selected
 * days to the host, while single mode reports each tapped day at once.
 */
package app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.calendar.DateSelectorDecorator
import app.calendar.EventDotDecorator
import app.calendar.FirstDateDecorator
import app.calendar.LastDateDecorator
import app.calendar.SelectedDateDecorator
import app.databinding.CalendarBinding
import com.krishe.rentalpartner.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import logging.Logger
import org.threeten.bp.DayOfWeek
import ui.CalendarHost

class CalendarRangeDialog : AlertDialog {
    /**
     * Days passed here are only marked with event dots; they are never preselected.
     */
    private val initialDates: Collection<CalendarDay>?
    private var selectedDates: List<CalendarDay>? = null
    /**
     * Set in onCreate and read by every helper below, so none of them may run before the dialog is
     * created.
     */
    private lateinit var binding: CalendarBinding
    private val activity: CalendarHost
    private var rangeMode = false // Single date selection by default
    /**
     * These three decorator instances are reused across mode switches; clearDecorators empties
     * their date lists instead of recreating them.
     */
    private var allDatesDecorator: DateSelectorDecorator? = null
    private var firstDateDecorator: FirstDateDecorator? = null
    private var lastDateDecorator: LastDateDecorator? = null

    constructor(
        context: Context, initialDates: Collection<CalendarDay>?,
        rangeMode: Boolean
    ) : super(context) {
        this.initialDates = initialDates
        this.rangeMode = rangeMode
        // Throws ClassCastException if the context does not implement CalendarHost.
        this.activity = context as CalendarHost
        allDatesDecorator = DateSelectorDecorator(context)
        firstDateDecorator = FirstDateDecorator(context)
        lastDateDecorator = LastDateDecorator(context)
    }

    /**
     * Range decorators stay null on this path, so range mode must never be enabled from a dialog
     * built here; the layout binds the toggle's enabled state to enabled (rangeMode), which stays false.
     */
    constructor(context: Context, initialDates: Collection<CalendarDay>?) : super(context) {
        this.initialDates = initialDates
        this.activity = context as CalendarHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout using the binding
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_order_calender, null, false)
        // Written only here, so it keeps the constructor's mode even after the toggle changes
        // rangeMode.
        binding.enabled = rangeMode
        setContentView(binding.root)
        // Initialize the UI components
        initializeCalendarView()
    }

    private fun initializeCalendarView() {
        // Also detaches the confirm, range and date listeners, so after a toggle the previous
        // mode's handlers cannot fire.
        clearDecorators() // Reset previous decorators
        binding.calendarView.setCurrentDate(CalendarDay.today(), true) // Set current date

        // Add common decorators
        binding.calendarView.addDecorator(SelectedDateDecorator())

        // Configure the range switch
        binding.toggle.isChecked = !rangeMode // Reflect current mode
        // The rebuild writes the same checked value back, and CompoundButton only notifies on a
        // real change, so the rebuild does not retrigger this listener.
        binding.toggle.setOnCheckedChangeListener { group, isChecked ->
            this.rangeMode = !isChecked // If checked, range mode is off
            initializeCalendarView() // Reinitialize with new mode
        }

        // Add decorators, adjust selection mode, and configure confirm button based on mode
        initialDates?.takeIf { it.isNotEmpty() }?.let {
            binding.calendarView.addDecorator(
                EventDotDecorator(
                    context.resources.getColor(R.color.colorPrimary),
                    it
                )
            )
        }

        if (rangeMode) {
            enableRangeSelection()
        } else {
            enableSingleSelection()
        }
    }

    private fun clearDecorators() {
        // Selection mode and listeners are reset before the mode branch in initializeCalendarView
        // sets a fresh selection mode.
        binding.calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_NONE
        binding.calendarView.removeDecorators()
        binding.confirmButton.setOnClickListener(null)
        binding.calendarView.setOnRangeSelectedListener(null)
        binding.calendarView.setOnDateChangedListener(null)
        // Safe calls, because the two-argument constructor leaves these decorators null.
        firstDateDecorator?.setDates(arrayListOf())
        lastDateDecorator?.setDates(arrayListOf())
        allDatesDecorator?.setDates(arrayListOf())
    }

    private fun enableRangeSelection() {
        binding.calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_RANGE
        binding.calendarView.addDecorators(
            allDatesDecorator,
            firstDateDecorator,
            lastDateDecorator
        ) // Apply decorators
        // Reads the selection from the calendar view, not from the selectedDates field. With
        // nothing selected it shows a toast; otherwise it hands the host a mutable copy and leaves
        // the dialog open.
        binding.confirmButton.setOnClickListener {
            selectedDates = binding.calendarView.selectedDates
            if (selectedDates.isNullOrEmpty()) {
                Toast.makeText(
                    context, context.getString(R.string.select_range), Toast.LENGTH_SHORT
                ).show()
            } else {
                activity.onDatesSelected(this, selectedDates?.toMutableList())
            }
        }
        // A single tap in range mode empties all three decorators, so the old range styling
        // disappears until a full range is chosen.
        binding.calendarView.setOnDateChangedListener { widget, date, selected ->
            Logger.logFormat( "OnDateChangedListener %s %s ", date, selected)
            firstDateDecorator!!.setDates(ArrayList())
            allDatesDecorator!!.setDates(ArrayList())
            lastDateDecorator!!.setDates(ArrayList())
            binding.calendarView.invalidateDecorators()
        }
        // Example: for a range from a Wednesday to the following Tuesday, firstDate gets the
        // Wednesday plus the Sunday, lastDate gets the Tuesday plus the Saturday, and allDates
        // holds all seven days. An empty range changes nothing.
        binding.calendarView.setOnRangeSelectedListener { widget, dates -> // Set listener
            Logger.log("onRangeSelected: " + dates.size)
            if (dates.isNotEmpty()) {
                val firstDate = mutableListOf(dates[0])
                val lastDate=ArrayList<CalendarDay?>()
                lastDate.add(dates[dates.size-1])
                val allDates = dates.toMutableList()

                for (date in dates) {
                    if (date.date.dayOfWeek == DayOfWeek.SATURDAY) {
                        lastDate.add(date)
                        continue
                    }
                    if (date.date.dayOfWeek == DayOfWeek.SUNDAY) {
                        firstDate.add(date)
                        continue
                    }
                }
                firstDateDecorator!!.setDates(firstDate)
                lastDateDecorator!!.setDates(lastDate)
                allDatesDecorator!!.setDates(allDates)
                // Redraws the calendar so the new date lists take effect.
                binding.calendarView.invalidateDecorators()
                selectedDates = dates
            }
        }
    }

    private fun enableSingleSelection() {
        binding.calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
        // There is no confirm step here: each date-change event is sent straight to the host as
        // separate day, month and year values.
        binding.calendarView.setOnDateChangedListener { widget, date, selected ->
            activity.onDateSelected(this, date.day, date.month, date.year)
        }
    }

}
