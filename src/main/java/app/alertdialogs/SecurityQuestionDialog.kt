/*
 * Collects a ticket about a security alert. The user picks a date, optional start and end times,
 * and whether the alert was extra or missing, and submit hands a TicketDetails to the listener.
 * onCreate inflates the layout, wires the pickers and buttons, and presets today's date and the
 * "Missing Alert" option, so submit works without any input. The date and start-time callbacks
 * store the values that onSubmitClick reads. The dialog does not dismiss itself on submit; the
 * listener receives the dialog so it can close it.
 */
package app.alertdialogs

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
import com.caltalio.krishe.rental.Utilities.DateUtils
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.google.android.material.textfield.TextInputEditText
import com.krishe.rentalpartner.R
import app.databinding.DialogSecurityQuestionInputBinding
import listeners.TicketDialogListener
import java.util.Calendar
import java.util.Locale

class SecurityQuestionDialog(context: Context, private val questionCode: Int,
    private val listener: TicketDialogListener?
) : AlertDialog(context, android.R.style.Theme_Material_Light_Dialog_Alert) {
    private lateinit var binding: DialogSecurityQuestionInputBinding

    /**
     * Last picked start time in 24-hour form, set by onStartTimePicked.
     */
    private var startHour = 0 // 24H
    private var startMinute = 0 // 24H

    private var endHour = 0 // 24H
    private var endMinute = 0 // 24H

    /**
     * Date sent to the listener in yyyy-MM-dd form; onCreate presets it to today.
     */
    private var date: String? = null
    /**
     * Start time as HH:mm from showTime; stays null if no start time is picked.
     */
    private var time: String? = null


    private fun onCancelClick(view: View) {
        dismiss()
    }


    private fun onSubmitClick(view: View) {


        // Date is the only required input; time may still be null at this point.
        if(date.isNullOrEmpty()){
            showToast("Please enter date")
        }
        else
        {

            var ticketDetails: TicketDetails? = null
            ticketDetails = TicketDetails()
            ticketDetails.questionCode = questionCode
            ticketDetails.questionCodeBackend = "security_alert"
            ticketDetails.time = time
            ticketDetails.date = date
            var issueType: String = ""
            // Option two is preselected in onCreate; if neither option is checked, issueType stays
            // empty.
            if(binding.optionOne.isChecked==true){
               issueType = "Extra Alert"
            }
            else if (binding.optionTwo.isChecked==true){
                issueType = "Missing Alert"
            }

            ticketDetails.issueType = issueType

            // For example, questionCode 602 gives "Curfew".
            ticketDetails.issueCategory = getIssueCategory(questionCode)
            // The dialog itself is passed along so the listener can dismiss it.
            listener?.onConfirm(this, ticketDetails)
        }

    }


    private fun setupEndTimePicker() {
        binding.etEndTime.setOnClickListener {
            onEndTimeClick(it)
        }
    }

    private fun onEndTimeClick(view: View) {
        // Opens at 02:00 in 24-hour mode; the picked value is shown and kept in endHour and
        // endMinute.
        TimePickerDialog(
            context,
            android.R.style.Widget_Material_TimePicker,
            ::onEndTimePicked,
            2,
            0,
            true
        ).show()
    }

    private fun onEndTimePicked(view: TimePicker, hour: Int, minute: Int) {
        endHour = hour
        endMinute = minute
        showTime(hour, minute, binding.etEndTime)
    }


    private fun setupStartTimePicker() {
        binding.etStartTime.setOnClickListener {
            onStartTimeClick(it)
        }
    }

    private fun onStartTimeClick(view: View) {
        // Also opens at 02:00 in 24-hour mode, but with the default picker theme.
        TimePickerDialog(
            context,
            ::onStartTimePicked,
            2,
            0,
            true
        ).show()
    }

    private fun onStartTimePicked(view: TimePicker, hour: Int, minute: Int) {
        startHour = hour
        startMinute = minute
        // The start time is also kept in time, which goes into the ticket.
        time = showTime(hour, minute, binding.etStartTime)
    }

    private fun setupDatePicker() {
        binding.nameInput.setOnClickListener {
            onDateClick(it)
        }
    }

    private fun onDateClick(view: View) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(
            context,
            ::onDatePicked,
            year,
            month,
            day
        ).run {
            // Caps the selection at the current moment, so no future date can be picked.
            datePicker.maxDate = calendar.timeInMillis
            show()
        }
    }

    private fun onDatePicked(view: DatePicker, year: Int, month: Int, day: Int) {
        // Starts from now and swaps in the picked day, so the time of day stays the current one.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        // The field shows dd/MMM/yyyy, while date keeps yyyy-MM-dd of the same instant.
        DateUtils.formatMillis(calendar.timeInMillis, "dd/MMM/yyyy", false).let {
            date = DateUtils.formatMillis(
                calendar.timeInMillis,
                "yyyy-MM-dd",
                false
            )
            binding.nameInput.setText(it)
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_security_question_input,
            null,
            false
        )
        val set = ConstraintSet()
        set.clone(binding.rootLayout)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.selectedType = questionCode
        setContentView(binding.root)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setCancelable(true)
        setupStartTimePicker()
        setupEndTimePicker()
        setupDatePicker()
        // Uses the same format as onDatePicked, so the field and date agree before any pick is
        // made.
        binding!!.nameInput.setText(DateUtils.getTodayFormatted("dd/MMM/yyyy"))
        date = DateUtils.getTodayFormatted("yyyy-MM-dd")
        binding.optionTwo.isChecked = true
        binding.iconView.setOnClickListener {
            onCancelClick(it)
        }
        binding.submitButton.setOnClickListener {
            onSubmitClick(it)
        }

    }

    // Shows the time in the field and returns it as "HH:mm"
    fun showTime(hour: Int, minute: Int, editText: TextInputEditText):String {
        var hr = hour.toString()
        var min = minute.toString()

        // Zero-pads to two digits, e.g. hour 9 and minute 5 return "09:05", while the field shows
        // "09 : 05".
        if (hr.length == 1) hr = "0$hr"
        if (min.length == 1) min = "0$min"

        val formattedTime = String.format(Locale.getDefault(), "%02d : %02d", hour, minute)
        editText.setText(formattedTime)

        return "$hr:$min"
    }

    /**
     * Maps codes 601 to 604 to a category name; any other code gives an empty string.
     */
    fun getIssueCategory(code: Int): String {
        var issueCategory: String = ""
        if(code == 601){
            issueCategory = "Overspeeding"
        }
        else if (code == 602){
            issueCategory = "Curfew"
        }
        else if (code == 603){
            issueCategory = "Geofence"
        }
        else if (code == 604){
            issueCategory = "Unplug"
        }
        return issueCategory
    }

}
