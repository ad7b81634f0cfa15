/*
 * Shows a cancelable dialog with the two strings given at construction placed in its text views.
 * It is closed by a back press or a tap on the icon.
 */
package app.question.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.krishe.rentalpartner.R
import app.databinding.ListItemBinding

class TicketResolvedDialog(
    context: Context?,
    private val title: String,
    private val message: String
) : AlertDialog(context) {
    private lateinit var binding: ListItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dailog_ticket_resolved, null, false)
        setContentView(binding.root)
        setCancelable(true)

        // The constructor's title fills detailText, and message fills titleText.
        binding.detailText.setText(title)
        binding.titleText.setText(message)

        binding.iconImage.setOnClickListener { dismiss() }
    }

}
