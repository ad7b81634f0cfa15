package app.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Date picker opened on today's date; the chosen date goes to the listener. With futureDates the
 * picker starts at today (bookings), otherwise it ends at today (birth dates, expenses).
 */
class DatePickerFragment(
    private val futureDates: Boolean,
    private val listener: DatePickerDialog.OnDateSetListener
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        if (futureDates) {
            dialog.datePicker.minDate = calendar.timeInMillis
        } else {
            dialog.datePicker.maxDate = calendar.timeInMillis
        }
        return dialog
    }
}
