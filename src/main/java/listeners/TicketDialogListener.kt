package listeners

import android.content.DialogInterface
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails

/**
 * The screen behind a ticket dialog (help confirmation, fuel/farm/tracking questions, security
 * question): confirm hands over the filled ticket, cancel closes without one. The dialog is passed
 * so the screen decides when to dismiss it.
 */
interface TicketDialogListener {
    fun onConfirm(dialog: DialogInterface?, details: TicketDetails?)

    fun onCancel(dialog: DialogInterface?)
}
