/*
 * Shows a delete confirmation as an AlertDialog built from a data-bound layout, with the given
 * title placed in its message text. Both buttons report to the single callback, passing this
 * dialog and true for the positive button or false for the negative one. No dismiss call appears
 * here, so the callback decides whether the dialog closes.
 */
package app.dialogs2

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.krishe.rentalpartner.R
import app.databinding.DialogDeleteConfirmationBinding

class DeleteConfirmationDialog(
    context: Context,
    private val deleteConfirmationCallback: (dialog: DialogInterface, confirmed: Boolean) -> Unit,
    private val title:String
) : AlertDialog(context) {

    private lateinit var binding: DialogDeleteConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_delete_confirmation, null ,false)
        setContentView(binding.root)
        binding.messageText.text = title

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.positiveButton.setOnClickListener {
            deleteConfirmationCallback.invoke(this, true)
        }
        binding.negativeButton.setOnClickListener {
            deleteConfirmationCallback.invoke(this, false)
        }
    }
}
