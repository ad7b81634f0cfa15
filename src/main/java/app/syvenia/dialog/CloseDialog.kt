/*
 * Shows a full-width dialog with a transparent window background, built from a view-binding
 * layout. Pressing its close button dismisses the dialog and then runs the constructor callback.
 * onCreateView inflates the binding and wires the button, and onStart sizes the window once the
 * dialog exists.
 */
package app.syvenia.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import app.databinding.SyveNiaReviewDialogBinding

/**
 * A dialog with a close button that dismisses it and then runs the given callback.
 */
class CloseDialog(private val onClosePressed: () -> Unit = {}) : DialogFragment() {

    private lateinit var binding: SyveNiaReviewDialogBinding

    /**
     * Called when the close button is clicked.
     */
    private fun onCloseClick(v: View) {
        dismiss()
        onClosePressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = SyveNiaReviewDialogBinding.inflate(inflater)
        setCancelable(true)
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // onStart runs after onCreateView, so this false overrides the setCancelable(true) made
        // there. Back press and outside touches no longer dismiss, which leaves the close button.
        isCancelable = false
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }
}
