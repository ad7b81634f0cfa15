/*
 * Shows a message in a simple dialog with two actions. One closes the dialog; the other closes it
 * and opens this app's details page in system settings.
 */
package app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.RationalDialogBinding
import com.krishe.rentalpartner.R

class RationaleDialog(context: Context?, val message: String): AlertDialog(context, R.style.AlertDialog) {

    //Events region
    private fun onOkClicked(view: View){
        dismiss()
    }

    private lateinit var binding: RationalDialogBinding

    private fun onSettingsClicked(view: View) {
        dismiss()
        // The package URI built from this app's package name points the settings screen at this
        // app's own details page rather than a general list.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        context.startActivity(intent)
    }
    //endregion

    //region Lifecycle events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.rational_dialog, null, false)
        setContentView(binding.root)

        // tvSecond acts as the close action and tvThird as the settings action.
        binding.tvFirst.text = message
        binding.tvSecond.setOnClickListener(this::onOkClicked)
        binding.tvThird.setOnClickListener(this::onSettingsClicked)
    }
    //endregion

}
