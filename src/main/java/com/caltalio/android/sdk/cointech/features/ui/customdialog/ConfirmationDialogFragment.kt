/*
 * Asks the user whether to allow camera access and passes the answer, together with the resource
 * array it was created with, to its parent fragment. newInstance stores the array in arguments, so
 * the array comes back after the fragment is recreated. The parent fragment must implement
 * Listener, or the cast in either button handler throws.
 */
package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.caltalio.android.sdk.cointech.R

class ConfirmationDialogFragment : DialogFragment() {
    interface Listener {
        /**
         * permissionGranted is true for the yes button and false for no.
         */
        fun onConfirmation(
            permissionGranted: Boolean,
            resources: Array<String?>,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Expects arguments set by newInstance.
        val resources = arguments?.getStringArray(ARG_RESOURCES) as Array<String?>
        return AlertDialog.Builder(requireActivity())
            .setMessage(getString(R.string.grant_camera_access))
            .setNegativeButton(R.string.btn_no) { _, _ ->
                (parentFragment as Listener).onConfirmation(
                    false,
                    resources
                )
            }
            .setPositiveButton(R.string.btn_yes) { _, _ ->
                (parentFragment as Listener).onConfirmation(
                    true,
                    resources
                )
            }
            .create()
    }
    companion object{
        private const val ARG_RESOURCES = "resources"
        fun newInstance(resources: Array<String?>) =
            ConfirmationDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArray(ARG_RESOURCES, resources)
                }
            }
    }

}
