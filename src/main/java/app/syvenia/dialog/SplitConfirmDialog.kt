/*
 * Asks the user to confirm or cancel splitting an area, in a full-width dialog inflated from a
 * layout resource. Each button runs its constructor callback and then dismisses. The message text
 * comes from a string resource set in code. onStart applies the transparent background, size and
 * non-cancelable setting once the dialog is showing.
 */
package app.syvenia.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.krishe.rentalpartner.R

/**
 * A dialog that asks the user to confirm or cancel splitting an area.
 */
class SplitConfirmDialog(
    private val cancelClicked: () -> Unit = {},
    private val confirmClicked: () -> Unit = {}
) : DialogFragment() {
    /**
     * Called when the cancel button is clicked.
     */
    private fun onCancelClick(v: View) {
        // The callback runs before dismiss, so the caller acts while the dialog is still attached.
        cancelClicked()
        dismiss()
    }

    /**
     * Called when the confirm button is clicked.
     */
    private fun onConfirmClick(v: View) {
        confirmClicked()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root: View =
            inflater.inflate(R.layout.dialog_split_area_confirmation, container, false)
        // The message comes from a fixed string resource rather than the constructor, so every
        // instance shows the same text.
        root.findViewById<TextView>(R.id.tv_message).text = getString(R.string.split_are_you_sure)
        root.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { onCancelClick(it) }
        // The confirm button is found by the btn_update id, the same id ModifyConfirmDialog uses
        // for its confirm button.
        root.findViewById<TextView>(R.id.btn_update).setOnClickListener { onConfirmClick(it) }
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Back press and outside touches are ignored from here on, so the two buttons are the
        // dialog's own way to close.
        isCancelable = false
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }
}
