package app.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Date picker opened on today's date; the chosen date goes to the listener. With futureDates the
 * picker starts at today (bookings), otherwise it ends at today (birth dates, expenses). A picker
 * the system rebuilds (rotation, process restore) has no listener; its date goes to the host that
 * listens for dates, the dialog beside it or else the activity, as the hosts pass themselves.
 */
class DatePickerFragment(
    private var futureDates: Boolean = false,
    private val listener: DatePickerDialog.OnDateSetListener? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { futureDates = it.getBoolean("future_dates") }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            listener ?: (parentFragmentManager.fragments.firstOrNull { it is DatePickerDialog.OnDateSetListener } ?: activity)
                as? DatePickerDialog.OnDateSetListener,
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("future_dates", futureDates)
    }
}
