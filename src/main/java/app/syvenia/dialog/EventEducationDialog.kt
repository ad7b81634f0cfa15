/*
 * Shows an event education layout as a non-cancelable dialog that its close button dismisses after
 * running the constructor callback. Unlike the other dialogs here, all window setup happens inside
 * onCreateView rather than in onStart.
 */
package app.syvenia.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import com.krishe.rentalpartner.R

/**
 * An education dialog for events that the user closes with its close button.
 */
class EventEducationDialog(private val closeClick: () -> Unit = {}) : DialogFragment() {

    /**
     * Called when the close button is clicked.
     */
    private fun onCloseClick(v: View) {
        closeClick()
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
            inflater.inflate(R.layout.dialog_event_education, container, false)

        root.findViewById<ImageButton>(R.id.btn_close).setOnClickListener { onCloseClick(it) }
        // The DialogFragment has normally created its dialog by this point. When it has not, as
        // when the fragment is not shown as a dialog, the window setup is skipped.
        if (dialog?.window != null) {
            // requestFeature has to run before the dialog's content view is set, which happens
            // after this method returns; calling it later throws.
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog?.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
            isCancelable = false
        }
        return root
    }

}
