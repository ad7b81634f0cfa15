/*
 * Shows a non-cancelable AlertDialog whose data-bound layout displays a title, a message and a
 * caller-chosen drawable. Tapping the left icon dismisses it.
 */
package app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.krishe.rentalpartner.R
import app.databinding.DialogStatusMessageBinding

class StatusDialog(context: Context?, private val title: String,
                   private val message: String, @field:DrawableRes private val iconRes: Int) : AlertDialog(context) {

    /**
     * Assigned in onCreate, so reading it before the dialog is created throws.
     */
    private lateinit var binding: DialogStatusMessageBinding

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_status_message, null, false)
        setContentView(binding.root)
        // With cancelable false, back presses and outside touches leave the dialog open, so the
        // left icon's click handler is what closes it.
        setCancelable(false)
        binding.iconLeft.setOnClickListener { onOkClicked(it) }
        binding.iconRight.setImageResource(iconRes)
        binding.titleText.text = title
        binding.subtitleText.text = message
    }

    private fun onOkClicked(view: View?) {
        dismiss()
    }
}
