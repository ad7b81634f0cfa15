/*
 * Collects a date and optional start and end times for a question code, then builds a
 * TicketDetails and passes it to the TicketDialogListener. The date field starts with today's date
 * in two forms: display text in the field and a yyyy-MM-dd value in date. The pickers overwrite
 * these values when the user makes a choice. Submit reads the stored date, the two time strings
 * and the checked radio button, and maps the question code to an issue type.
 */
package app.question.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.google.android.material.textfield.TextInputEditText
import com.krishe.rentalpartner.R
import app.databinding.AddAmountBinding
import listeners.TicketDialogListener
import java.util.Calendar

class ReplayQuestionInputDialog(
    context: Context?,
    private val questionCode: Int,
    private val listener: TicketDialogListener?
) : AlertDialog(context, android.R.style.Theme_Material_Light_Dialog_Alert) {
    private lateinit var binding: AddAmountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_replay_question_input, null, false)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)

        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.amount = questionCode
        setContentView(binding.root)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setCancelable(true)

        setupStartTimePicker()
        setupEndTimePicker()
        setupDatePicker()

        // With the stored value filled in here, submit is accepted without opening the date
        // picker, as long as this value is not empty.
        binding.etAmount.setText(TimeUtils2.getTodayFormatted("dd/MMM/yyyy"))
        date = TimeUtils2.getTodayFormatted("yyyy-MM-dd")

        // Cheque starts checked, so category resolves to Missing Event unless cash is picked. It
        // is empty only if neither button is checked.
        binding.rbCheque.isChecked = true;
        binding.ivIcon.setOnClickListener { onCancelClicked(it) }
        binding.btnConfirm.setOnClickListener { onSubmitClicked(it) }
    }

    private var startHour = 0
    private var startMinute = 0
    private var endHour = 0
    private var endMinute = 0

    private var date: String? = null
    /**
     * Both times stay null until their picker is used, and submit copies them as they are.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    private fun onCancelClicked(it: View) {
        dismiss()
    }

    private fun onSubmitClicked(it: View) {
        binding.etAmount.text.toString()

        // Only the date is checked, so a missing start or end time does not block submit.
        if (date.isNullOrEmpty()) {
            showToast("Please enter date")
        } else {
            val ticketDetails = TicketDetails()
            ticketDetails.questionCode = questionCode
            ticketDetails.questionCodeBackend = "wrong_event"
            ticketDetails.startTime = this.startTime
            ticketDetails.endTime = this.endTime
            ticketDetails.date = this.date

            val category =
                if(binding.rbCash.isChecked) {
                    "Extra Event"
                }  else if(binding.rbCheque.isChecked) {
                    "Missing Event"
                }  else {
                    ""
                }
            ticketDetails.issueCategory = category

            // Codes outside 501 to 506 give an empty issue type rather than an error. For example,
            // 507 sends issueType as an empty string.
            val issueType = when (questionCode) {
                501 -> "Wrong Idle Time Detected"
                502 -> "Wrong Farm Work Detected"
                503 -> "Wrong Refuel Detected"
                504 -> "Wrong Fuel Theft Detected"
                505 -> "Wrong Overspeeding Event Detected"
                506 -> "Wrong Harsh Braking Event Detected"
                else -> ""
            }
            ticketDetails.issueType = issueType

            // The dialog is not dismissed here. It stays open unless the listener closes it
            // through the reference it receives.
            listener?.onConfirm(this, ticketDetails)
        }
    }

    private fun setupEndTimePicker() {
        binding.etEndTime.setOnClickListener { showEndTimePicker(it) }
    }

    private fun showEndTimePicker(view: View) {
        // The picker opens at 02:00 in 24-hour mode each time, not at the last chosen end time.
        val timePickerDialog = TimePickerDialog(
            context,
            android.R.style.Widget_Material_TimePicker,
            { view, hour, minute ->
                onEndTimeSet(view, hour, minute)
            },
            2,
            0,
            true
        )
        timePickerDialog.show()
    }

    /**
     * Both the raw hour and minute and the formatted string are kept, and formatTime also writes
     * the spaced text into the end-time field.
     */
    private fun onEndTimeSet(view: TimePicker, hour: Int, minute: Int) {
        this.endHour = hour
        this.endMinute = minute
        this.endTime = formatTime(hour, minute, binding.etEndTime)
    }

    private fun setupStartTimePicker() {
        binding.etStartTime.setOnClickListener { showStartTimePicker(it) }
    }

    private fun showStartTimePicker(view: View) {
        // This picker uses the context's default theme, unlike the end picker, and also opens at
        // 02:00 in 24-hour mode.
        val timePickerDialog = TimePickerDialog(
            context,
            { view, hour, minute ->
                onStartTimeSet(view, hour, minute)
            },
            2,
            0,
            true
        )
        timePickerDialog.show()
    }

    private fun onStartTimeSet(view: TimePicker, hour: Int, minute: Int) {
        this.startHour = hour
        this.startMinute = minute
        this.startTime = formatTime(hour, minute, binding.etStartTime)
    }

    private fun setupDatePicker() {
        binding.etAmount.setOnClickListener { showDatePicker(it) }
    }

    private fun showDatePicker(view: View) {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH)
        val day = now.get(Calendar.DAY_OF_MONTH)

        val datePicker = DatePickerDialog(
            context,
            { view, year, month, dayOfMonth -> onDateSet(view, year, month, dayOfMonth) },
            year, month, day
        )
        // Setting maxDate to the current instant blocks future days, and the picker opens on
        // today.
        datePicker.datePicker.maxDate = now.timeInMillis
        datePicker.show()
    }

    private fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // Calendar.MONTH is zero-based like the picker's month, so the month is passed in
        // unchanged.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // The same instant is formatted twice: dd/MMM/yyyy for the field and yyyy-MM-dd for the
        // ticket.
        val displayDate = TimeUtils2.formatMillis(calendar.timeInMillis, "dd/MMM/yyyy", false)
        date = TimeUtils2.formatMillis(calendar.timeInMillis, "yyyy-MM-dd", false)
        binding.etAmount.setText(displayDate)
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Pads each part to two digits. The field shows spaces around the colon, but the returned
     * string uses a plain colon: hour 9 and minute 5 show as 09 : 05 and return 09:05. Parts that
     * already have two digits are left as they are.
     */
    fun formatTime(hour: Int, minute: Int, editText: TextInputEditText): String {
        var hourOfDay = hour.toString()
        var minute = minute.toString()

        if(hourOfDay.length == 1) hourOfDay = "0" + hourOfDay
        if(minute.length == 1) minute = "0" + minute

        editText.setText("$hourOfDay : $minute")
        return "$hourOfDay:$minute"
    }

}
