package app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.caltalio.android.sdk.cointech.utils.gone
import com.krishe.rentalpartner.R

/**
 * ConfirmationDialog is a custom dialog for presenting a confirmation message to the user.
 * It allows for setting a title, message, and customizable positive and negative button texts.
 * Callback functions handle the button click events.
 *
 * @param context Context in which the dialog is shown.
 * @param title Title of the dialog (optional).
 * @param message Message displayed in the dialog body.
 * @param positiveText Text displayed on the positive (confirm) button.
 * @param negativeText Text displayed on the negative (cancel) button.
 * @param onPositiveClick Callback executed on positive button click.
 * @param onNegativeClick Callback executed on negative button click.
 */
class ConfirmationDialog(
    private val context: Context,
    private val title: String? = null,
    private val message: String,
    private val positiveText: String,
    private val negativeText: String,
    private val onPositiveClick: () -> Unit,
    private val onNegativeClick: () -> Unit
) {
    /**
     * Built once in init; show and dismiss reuse the same instance, so it can be shown again after
     * dismissal.
     */
    private val dialog: AlertDialog
    private val dialogView: View

    init {
        // Initialize the dialog builder and inflate the layout
        val builder = AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog)
        dialogView = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog, null)

        // Find the views by ID
        val titleTextView = dialogView.findViewById<TextView>(R.id.dialog_title)
        val messageTextView = dialogView.findViewById<TextView>(R.id.dialog_message)
        val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)

        // Set the title, message, and button texts
        title?.let { titleTextView.text = it }
        // A blank title hides the whole title view rather than showing an empty row.
        if (title.isNullOrEmpty()) titleTextView.gone()
        messageTextView.text = message
        btnOk.text = positiveText
        btnCancel.text = negativeText

        // Handle button click actions
        btnOk.setOnClickListener {
            onPositiveClick.invoke()
            dismiss() // Dismiss dialog after positive action
        }

        btnCancel.setOnClickListener {
            onNegativeClick.invoke()
            dismiss() // Dismiss dialog after negative action
        }

        builder.setView(dialogView)
        dialog = builder.create()
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
