/*
 * Handles the two buttons of a ticket dialog. Confirm opens a HelpConfirmationDialog for the
 * ticket, wired to the activity's ticketListener, and then closes the first dialog; cancel only
 * closes it.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import android.content.DialogInterface
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import app.question.dialog.HelpConfirmationDialog
import listeners.TicketDialogListener

class TicketDialogHandler(
    private val activity: RentalHomeActivity
) : TicketDialogListener {

    override fun onConfirm(dialogInterface: DialogInterface?, ticketDetails: TicketDetails?) {
        // Both arguments are forced non-null, so a null ticket throws before any dialog is shown.
        HelpConfirmationDialog(
            activity,
            ticketDetails!!,
            activity.ticketListener
        ).show()
        dialogInterface!!.dismiss()
    }

    override fun onCancel(dialogInterface: DialogInterface?) {
        dialogInterface!!.dismiss()
    }
}
