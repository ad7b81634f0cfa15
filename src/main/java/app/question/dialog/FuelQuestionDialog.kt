/*
 * Asks for a fuel level and reports it to the listener as a TicketDetails dated today, with
 * question code fuel_level. onCreate inflates the layout into a binding, prepares the keyboard and
 * focuses the input. The photo view cancels the dialog and the save button confirms. Confirm
 * rejects only an empty entry and does not close the dialog.
 */
package app.question.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.ContactFormBinding
import listeners.TicketDialogListener
import com.caltalio.krishe.rental.Utilities.DateUtils
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.krishe.rentalpartner.R

/**
 * listener may be null; confirm then builds the ticket but delivers it nowhere.
 */
class FuelQuestionDialog(context: Context, private val listener: TicketDialogListener?) : AlertDialog(context) {

    private lateinit var dialogFuelQuestionBinding: ContactFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogFuelQuestionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dailog_fuel_question,
            null,
            false
        )
        // Clearing these flags lets the window take input focus, so the visible-keyboard mode set
        // next can raise the keyboard for the field.
        window!!.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window!!.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(dialogFuelQuestionBinding.root)
        setCancelable(true)
        // The field shows "00" as its hint and takes focus immediately, so typing can start at
        // once.
        dialogFuelQuestionBinding.nameInput.hint = "00"
        dialogFuelQuestionBinding.nameInput.requestFocus()
        dialogFuelQuestionBinding.photoView.setOnClickListener { onCancelClicked(it) }
        dialogFuelQuestionBinding.saveButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // Any non-empty text is sent exactly as typed; no numeric or range check is made here.
        var fuelLevel = dialogFuelQuestionBinding.nameInput.text.toString()
        if (fuelLevel.isEmpty()) {
            Toast.makeText(context, "enter fuel level", Toast.LENGTH_SHORT).show()
            return
        }
        val ticketDetails = TicketDetails()
        // The date is taken when the user confirms, not when the dialog opens.
        ticketDetails.date = DateUtils.getTodayFormatted("yyyy-MM-dd")
        ticketDetails.questionCodeBackend = "fuel_level"
        ticketDetails.fuel = fuelLevel
        listener?.onConfirm(this,ticketDetails)
    }
}
