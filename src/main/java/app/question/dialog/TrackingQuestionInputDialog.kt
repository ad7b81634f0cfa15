/*
 * Lets the user pick a date no later than today and submits it through the TicketDialogListener as
 * a TicketDetails with questionCodeBackend set to wrong_loc. The field starts with today's date in
 * dd/MMM/yyyy, and date holds the same day as yyyy-MM-dd. Choosing a day in the picker replaces
 * both values together.
 */
package app.question.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.krishe.rentalpartner.R
import app.databinding.InputFormBinding
import listeners.TicketDialogListener
import java.util.Calendar

class TrackingQuestionInputDialog(
    context: Context?,
    private val listener: TicketDialogListener?
) : AlertDialog(context, android.R.style.Theme_Material_Light_Dialog_Alert) {
    private lateinit var binding: InputFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dailog_tracking_question_input, null, false)
        setContentView(binding.root)
        setCancelable(true)

        // Because both values are filled in here, submitting without opening the picker sends
        // today's date.
        binding.inputField.setText(TimeUtils2.getTodayFormatted("dd/MMM/yyyy"))
        date = TimeUtils2.getTodayFormatted("yyyy-MM-dd")
        binding.imageView.setOnClickListener { onCancelClicked(it) }
        binding.submitButton.setOnClickListener { onSubmitClicked(it) }
        binding.inputField.setOnClickListener { showDatePicker(it) }
    }

    private var date: String? = null

    private fun showDatePicker(view: View) {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month: Int = now.get(Calendar.MONTH)
        val day: Int = now.get(Calendar.DAY_OF_MONTH)

        val datePicker = DatePickerDialog(
            context,
            { view, year, month, dayOfMonth -> onDateSet(view, year, month, dayOfMonth) },
            year,
            month,
            day
        )
        // Capping maxDate at the current instant keeps future days out of reach, and the picker
        // starts on today.
        datePicker.datePicker.maxDate = now.timeInMillis
        datePicker.show()
    }

    private fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // The picker's month is zero-based, matching Calendar.MONTH, so no adjustment is needed.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val displayDate = TimeUtils2.formatMillis(calendar.timeInMillis, "dd/MMM/yyyy", false)
        // date is updated together with the shown text, so the two agree after every pick.
        date = TimeUtils2.formatMillis(calendar.timeInMillis, "yyyy-MM-dd", false)
        binding.inputField.setText(displayDate)
    }

    private fun onCancelClicked(it: View) {
        dismiss()
    }

    private fun onSubmitClicked(it: View) {
        val stringValue = binding.inputField.text.toString()
        // The check is on the field's text, not on date. Only questionCodeBackend and date are
        // set, and the dialog stays open after confirming.
        if (!stringValue.isEmpty()) {
            val ticketDetails = TicketDetails()
            ticketDetails.questionCodeBackend = "wrong_loc"
            ticketDetails.date = date
            listener?.onConfirm(this, ticketDetails)
        }
    }

}
