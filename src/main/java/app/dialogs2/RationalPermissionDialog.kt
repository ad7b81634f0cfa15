/*
 * Shows a non-cancelable permission explanation dialog in the CustomAlertDialog style, filling its
 * icon and explanation text from the constructor values. Each button calls the listener with this
 * dialog and true for positive or false for negative. Because back presses cannot cancel it, how
 * the dialog ends is left to the listener.
 */
package app.dialogs2

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.krishe.rentalpartner.R
import app.databinding.PermissionBaseBinding

class RationalPermissionDialog(
    contextA: Context,
    private val explanation: String,
    private val icon: Drawable?,
    private val rationalDialogListener: (DialogInterface, Boolean) -> Unit
) : AlertDialog(contextA, R.style.CustomAlertDialog) {

    lateinit var binding: PermissionBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created here, so setupViews must run after this line or the lateinit
        // binding access throws.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rational_permission, null, false)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        setCancelable(false)
        binding.positiveButton.setOnClickListener {
            rationalDialogListener(this, true)
        }
        binding.negativeButton.setOnClickListener {
            rationalDialogListener(this, false)
        }
        with(binding) {
            iconImage.setImageDrawable(icon)
            explanationText.text = explanation
        }
    }
}
