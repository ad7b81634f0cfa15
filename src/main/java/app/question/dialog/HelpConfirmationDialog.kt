/*
 * Shows a help-confirmation prompt for one ticket with cancel, confirm and decline buttons,
 * inflating its layout through data binding in onCreate. Cancel only dismisses the dialog, while
 * confirm and decline hand the decision to the optional listener and pass the dialog itself, so
 * the listener can close it.
 */
package app.question.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.HelpConfirmationBinding
import listeners.TicketDialogListener
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.krishe.rentalpartner.R

class HelpConfirmationDialog(context: Context,private val ticketDetails: TicketDetails,private val listener: TicketDialogListener?) : AlertDialog(context) {

    private lateinit var binding: HelpConfirmationBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_help_confirmation, null, false)

        setContentView(binding.root)

        setCancelable(true)

        binding.btnCancel.setOnClickListener {v-> onCancelClicked(v) }
        binding.btnConfirm.setOnClickListener { v-> onConfirmClicked(v) }
        binding.btnDecline.setOnClickListener { v-> onDeclineClicked(v) }

    }

    private fun onCancelClicked(v: View?) {
        dismiss()
    }
    /**
     * With a null listener, confirm and decline do nothing, and the dialog stays open until it is
     * cancelled or dismissed.
     */
    private fun onConfirmClicked(v: View?) {
        listener?.onConfirm(this,ticketDetails)

    }
    private fun onDeclineClicked(v: View?) {
        listener?.onCancel(this)

    }

}
