/*
 * Asks the user to confirm or cancel a deletion, in a full-width dialog inflated from a layout
 * resource. Each button first runs its constructor callback and then dismisses; with the default
 * empty lambdas a press only dismisses. onStart sets the window's background, size and
 * cancelability once the dialog is showing.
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
 * A dialog that lets the user confirm or cancel a deletion.
 */
class DeleteConfirmDialog(
    private val cancelClicked: () -> Unit = {},
    private val deleteClicked: () -> Unit = {}
) : DialogFragment() {

    /**
     * Called when the cancel button is clicked.
     */
    private fun onCancelClick(v: View) {
        // The callback runs before dismiss, the reverse of the order in CloseDialog.
        cancelClicked()
        dismiss()
    }

    /**
     * Called when the delete button is clicked.
     */
    private fun onDeleteClick(v: View) {
        deleteClicked()
        dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View =
            inflater.inflate(R.layout.dialog_select_area_tool_delete_confirm, container, false)
        root.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { onCancelClick(it) }
        root.findViewById<TextView>(R.id.btn_delete).setOnClickListener { onDeleteClick(it) }
        // Both labels are put in the selected state, which state-list colors or drawables in the
        // layout can react to.
        root.findViewById<TextView>(R.id.btn_delete).isSelected = true
        root.findViewById<TextView>(R.id.tv_cancel).isSelected = true
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // With cancelability off, back press and outside touches leave the dialog open, so one of
        // the two buttons has to close it.
        isCancelable = false
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

}
