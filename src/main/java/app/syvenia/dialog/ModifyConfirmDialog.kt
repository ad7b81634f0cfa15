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
 * A dialog that shows the modified area value and asks the user to confirm or cancel the modification.
 */
class ModifyConfirmDialog(
    private var modifiedValue: String = "",
    private val cancelClicked: () -> Unit = {},
    private val confirmClicked: () -> Unit = {}
) : DialogFragment() {

    /**
     * Called when the cancel button is clicked.
     */
    private fun onCancelClick(v: View) {
        cancelClicked()
        dismiss()
    }

    /**
     * Called when the confirm button is clicked.
     */
    private fun onConfirmClick(v: View) {
        // The confirm callback runs before dismiss, so the caller acts while the dialog is still
        // attached.
        confirmClicked()
        dismiss()
    }

    // A dialog the system rebuilds (rotation, process restore) takes its value back from the saved state.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { modifiedValue = it.getString("modified_value", "") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("modified_value", modifiedValue)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root: View =
            inflater.inflate(R.layout.dialog_select_area_tool_modify_confirm, container, false)
        // The string resource must hold one format placeholder; modifiedValue is inserted as
        // given, with no unit or number formatting.
        root.findViewById<TextView>(R.id.tv_message).text =
            String.format(getString(R.string.is_your_modified_area_are_you_sure), modifiedValue)
        root.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { onCancelClick(it) }
        root.findViewById<TextView>(R.id.btn_update).setOnClickListener { onConfirmClick(it) }
        return root
    }

    /**
     * The dialog window exists by onStart, so styling it here takes effect; the !! throws if no
     * dialog was created.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Only the two buttons close this dialog; back press and outside taps are ignored.
        isCancelable = false
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }
}
