/*
 * Lets the user create, edit or delete a reminder. onCreate reads the launch extras, builds a
 * ReminderViewModel through its factory and fills the date, time and comment fields. The date and
 * time pickers write the chosen year, month, day, hour and minute into the view model, and
 * applyTime rejects a time that falls before the lower bound kept in viewModel.initialCalendar.
 * Saving and deleting are handed to the view model, whose LiveData of ApiResponse drives a
 * progress snackbar, toasts and closing the screen. observeViewModel needs the view model to
 * exist, so onCreate calls it last.
 */
package com.caltalio.krishe.rental.features.accountingnew.ui.addeditreminder

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.AddEditReminderBinding
import app.dialogs2.DeleteConfirmationDialog
import app.helpers.DateFormatter
import app.helpers.UiHelper
import app.people.model.PeopleReminder
import app.reminder.ReminderViewModel
import app.reminder.ReminderViewModelFactory
import app.remote.RequestState
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.accountingnew.data.models.ApiResponse
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R
import java.util.Calendar

/**
 * Handles clicks itself through onClick, so each view registered in initViews needs a matching
 * branch there.
 */
class AddEditReminderActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the progress snackbar on screen so a later one, or a finished request, can dismiss it;
     * it stays null until the first progress state.
     */
    private var snackbar: Snackbar? = null
    private lateinit var viewModel: ReminderViewModel
    private lateinit var binding: AddEditReminderBinding

    /**
     * Forwards the picked time to applyTime, which decides whether the time is stored or rejected.
     */
    private val timeSetListener: TimePickerDialog.OnTimeSetListener =
        TimePickerDialog.OnTimeSetListener { _: TimePicker?, hour: Int, minute: Int ->
            applyTime(hour, minute)
        }

    /**
     * Stores the picked date in the view model, shows it by reading viewModel.calendar back, then
     * re-checks the held time against the new date.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
            viewModel.year = year
            viewModel.month = month
            viewModel.dayOfMonth = dayOfMonth

            binding.actDate.setText(
                DateFormatter.formatMillis(
                    viewModel.calendar.timeInMillis,
                    "dd MMM yyyy"
                ), false
            )

            val nSelectedDate = viewModel.calendar.get(Calendar.DAY_OF_YEAR)
            val nInitialDate = viewModel.initialCalendar.get(Calendar.DAY_OF_YEAR)

            // When the picked day is the initial day of the same year, hour and minute go back to
            // the initial time. For example, with a bound of 10:30 today, returning to today
            // restores 10:30. applyTime below then validates the time for the new date in either
            // case.
            if (nSelectedDate == nInitialDate) {
                val nSelectedYear = viewModel.calendar.get(Calendar.YEAR)
                val nInitialYear = viewModel.initialCalendar.get(Calendar.YEAR)
                if (nSelectedYear == nInitialYear) {
                    viewModel.hourOfDay = viewModel.initialCalendar.get(Calendar.HOUR_OF_DAY)
                    viewModel.minute = viewModel.initialCalendar.get(Calendar.MINUTE)
                }
            }
            applyTime(viewModel.hourOfDay, viewModel.minute)
        }

    /**
     * negative is true when the user declines, so only false deletes; the dialog closes in both
     * cases.
     */
    private val deleteConfirmCallback =
        fun(dialog: DialogInterface, negative: Boolean) {
            if (!negative) {
                viewModel.deleteSelectedReminder()
            }
            dialog.dismiss()
        }

    /**
     * Only a snackbar still on screen is dismissed; a null or already hidden one is left alone.
     */
    private fun dismissSnackbar() {
        if (snackbar != null && snackbar!!.isShown) {
            snackbar?.dismiss()
        }
    }

    /**
     * The time pattern is a 12-hour clock with an AM/PM marker, matching the 12-hour time picker.
     */
    private fun updateDateTimeViews(timeInMS: Long) {
        binding.actDate.setText(DateFormatter.formatMillis(timeInMS, "dd MMM yyyy"), false)
        binding.actTime.setText(DateFormatter.formatMillis(timeInMS, "hh:mm aa"))
    }

    /**
     * The observer is tied to this activity's lifecycle, so updates stop once the activity is
     * destroyed.
     */
    private fun observeViewModel() {
        viewModel.getReminderLiveData().observe(this) { apiResponse -> handleApiResponse(apiResponse) }
    }

    private fun initViews() {
        binding.btnAddReminder.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.actDate.setOnClickListener(this)
        binding.actTime.setOnClickListener(this)
        binding.tvDeleteReminder.setOnClickListener(this)
        // Only the exact type "people" picks the other subtitle; the empty type from a missing
        // extra falls to the default text.
        if (viewModel.channelType == "people") {
            binding.tvSubtitle.text = getString(R.string.len_den_reminder_sub_title)
        } else {
            binding.tvSubtitle.text = getString(R.string.reminder_description_desc)
        }
    }

    private fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(
            this,
            dateSetListener,
            viewModel.year,
            viewModel.month,
            viewModel.dayOfMonth
        )
        val datePicker: DatePicker = datePickerDialog.datePicker
        // Days before the initial calendar's day are disabled, so the date listener never receives
        // a day earlier than the bound.
        datePicker.minDate = viewModel.initialCalendar.timeInMillis
        datePickerDialog.show()
    }

    private fun showSnackbar(message: String?) {
        // Replaces any snackbar already shown, so only one progress bar is on screen at a time.
        dismissSnackbar()
        val view = findViewById<View>(android.R.id.content)
        snackbar = UiHelper.showProgressSnackbar(
            view, this, message
        )
        snackbar?.show()
    }

    private fun showTimePicker() {
        val timePickerDialog = TimePickerDialog(
            this,
            timeSetListener,
            viewModel.hourOfDay,
            viewModel.minute,
            false
        )
        timePickerDialog.show()
    }

    private fun applyTime(hour: Int, minute: Int) {
        // Starts from the current instant, so seconds and milliseconds come from now, while the
        // date comes from the view model and the hour and minute from the arguments.
        val calendar = Calendar.getInstance()

        calendar.set(Calendar.YEAR, viewModel.year)
        calendar.set(Calendar.MONTH, viewModel.month)
        calendar.set(Calendar.DAY_OF_MONTH, viewModel.dayOfMonth)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)

        val nSelectedTimeInMS = calendar.timeInMillis
        val nInitialTimeInMS = viewModel.initialCalendar.timeInMillis
        val nCalTimeInMS = calendar.timeInMillis
        val nCurrentTimeInMS = viewModel.calendar.timeInMillis

        // Both tests use the same built time. A time is rejected only if it is earlier than
        // initialCalendar and no later than viewModel.calendar. For example, with a bound of 10:30
        // today and a held time of 10:30, picking 09:00 fails both tests and is rejected, while
        // picking 11:00 is stored.
        val bInvalidTime = nSelectedTimeInMS < nInitialTimeInMS && nCalTimeInMS <= nCurrentTimeInMS

        if (bInvalidTime) {
            // In touch mode requestFocus only succeeds on a view that is focusable in touch mode,
            // which the error popup needs. The flag is cleared again so later taps still act as
            // clicks.
            binding.actTime.isFocusableInTouchMode = true
            binding.actTime.error = getString(R.string.invalid_time)
            binding.actTime.requestFocus()
            binding.actTime.isFocusableInTouchMode = false
        } else {
            viewModel.hourOfDay = hour
            viewModel.minute = minute
            binding.actTime.error = null
        }

        // The text is read from viewModel.calendar, so after a rejected pick the field keeps the
        // previously held time while the error stays shown.
        binding.actTime.setText(
            DateFormatter.formatMillis(
                viewModel.calendar.timeInMillis,
                "hh:mm aa"
            )
        )
    }

    /**
     * Any touch hides the soft keyboard when some view has focus, then the event is dispatched as
     * usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val currentFocus = currentFocus
        if (currentFocus != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_add_reminder -> {
                // The comment is trimmed, so one made only of spaces counts as empty and blocks
                // saving.
                val nComments = binding.etComments.text.toString().trim()
                if (nComments.isEmpty()) {
                    binding.etComments.requestFocus()
                    binding.etComments.error = binding.etComments.resources.getString(R.string.error_empty)
                    return
                }

                // The result comes back through the LiveData observed in observeViewModel, not as
                // a return value.
                viewModel.saveReminder(nComments)
            }

            R.id.btn_cancel -> finish()

            R.id.act_date -> showDatePicker()

            R.id.act_time -> showTimePicker()

            R.id.tv_delete_reminder -> {
                val title = resources.getString(R.string.are_you_sure_you_want_to_delete_the_reminder)
                DeleteConfirmationDialog(this, deleteConfirmCallback, title).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_add_edit_reminder)

        // Missing string extras become empty strings, and a missing time becomes -1, which the
        // code below treats as no time passed.
        val channelId = intent.getStringExtra("intent_channel_id") ?: ""
        val isEdit = intent.getBooleanExtra("intent_is_edit", false)
        val isAdvisory = intent.getBooleanExtra("intent_is_advisory", false)
        val calendarTime = intent.getLongExtra("intent_calendar_time", -1)
        val channelType = intent.getStringExtra("intent_channel_type") ?: ""

        viewModel = ViewModelProvider(this, ReminderViewModelFactory(application, channelId, isEdit, isAdvisory))
            .get(ReminderViewModel::class.java)

        viewModel.channelType = channelType
        // A passed time takes priority over edit mode: when both are set, the edit branch and its
        // delete button are skipped.
        if (calendarTime != (-1).toLong()) {
            val calendar = Calendar.getInstance()
            viewModel.calendar.timeInMillis = calendarTime
            // Keeps the passed day but takes the hour, minute, second and millisecond from now.
            viewModel.calendar[Calendar.HOUR_OF_DAY] = calendar[Calendar.HOUR_OF_DAY]
            viewModel.calendar[Calendar.MINUTE] = calendar[Calendar.MINUTE]
            viewModel.calendar[Calendar.SECOND] = calendar[Calendar.SECOND]
            viewModel.calendar[Calendar.MILLISECOND] = calendar[Calendar.MILLISECOND]
            viewModel.setSendNotification(true)
            updateDateTimeViews(viewModel.calendar.timeInMillis)
            // The bound starts at that same instant; the check below may lower it to midnight.
            viewModel.initialCalendar.timeInMillis = viewModel.calendar.timeInMillis

            // When the passed day is after today, the bound drops to midnight, so any time on that
            // day is allowed. On today's date, times before now stay blocked. The check compares
            // the year first and then the day-of-year, so on 30 Dec a passed 2 Jan also counts as
            // a later day.
            if (calendar[Calendar.YEAR] < viewModel.calendar[Calendar.YEAR] ||
                (calendar[Calendar.YEAR] == viewModel.calendar[Calendar.YEAR] &&
                    calendar[Calendar.DAY_OF_YEAR] < viewModel.calendar[Calendar.DAY_OF_YEAR])
            ) {
                viewModel.initialCalendar[Calendar.HOUR_OF_DAY] = 0
                viewModel.initialCalendar[Calendar.MINUTE] = 0
                viewModel.initialCalendar[Calendar.SECOND] = 0
                viewModel.initialCalendar[Calendar.MILLISECOND] = 0
            }
        } else if (isEdit) {
            binding.btnAddReminder.text = resources.getString(R.string.save)
            binding.tvDeleteReminder.visibility = View.VISIBLE
            // Edit mode requires this extra; if it is missing, the cast to a non-null type throws.
            val peopleReminder =
                intent.getSerializableExtra("intent_reminder_activity") as PeopleReminder
            // Runs before updateDateTimeViews below reads viewModel.calendar.
            viewModel.loadReminderActivity(peopleReminder)
            binding.tvTitle.text = getString(R.string.edit_reminder)
            updateDateTimeViews(viewModel.calendar.timeInMillis)
            binding.etComments.setText(peopleReminder.reminder.comments)
        } else {
            // With no passed time and no edit, the fields show now and this branch does not change
            // the view model.
            val timeInMS = Calendar.getInstance().timeInMillis
            updateDateTimeViews(timeInMS)
        }

        // Listeners and the observer are attached only after the view model and fields are set up.
        initViews()
        observeViewModel()
    }

    companion object {
        /**
         * Being a private extension in the companion, it runs with the activity as receiver and
         * can call the activity's private members.
         */
        private fun AddEditReminderActivity.handleApiResponse(apiResponse: ApiResponse) {
            when (apiResponse.status) {
                RequestState.UNSUCCESSFUL, RequestState.ERROR -> {
                    dismissSnackbar()
                    Toast.makeText(this, apiResponse.message, Toast.LENGTH_SHORT).show()
                }

                RequestState.SUCCESSFUL -> {
                    dismissSnackbar()
                    // On success the screen closes through onBackPressed, and the message is shown
                    // as a toast afterwards.
                    onBackPressed()
                    Toast.makeText(this, apiResponse.message, Toast.LENGTH_SHORT).show()
                }

                // Progress replaces any earlier snackbar with one showing the message; states not
                // listed here are ignored.
                RequestState.PROGRESS -> {
                    showSnackbar(apiResponse.message)
                }

                else -> {}
            }
        }
    }

}
