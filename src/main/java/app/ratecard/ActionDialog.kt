/*
 * Shows a full-screen, untitled dialog with a transparent window background over the rate-card
 * layout, and reports the user's choice to an optional listener. The back button reports onDismiss
 * and the confirm button reports onConfirm, and each then closes the dialog.
 */
package app.ratecard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.databinding.OnboardingRateCardBinding

class ActionDialog : DialogFragment() {

    companion object Factory

    /**
     * Set through setListener before the dialog is shown; when it is null the buttons still close
     * the dialog, but no one is told.
     */
    private var listener: ActionDialogListener? = null
    lateinit var binding: OnboardingRateCardBinding

    fun setListener(listener: ActionDialogListener?) {
        this.listener = listener
    }

    /**
     * The listener is told first, while the fragment is still attached, and dismiss then removes
     * the dialog.
     */
    private fun onCloseClicked(view: View) {
        listener?.onDismiss()
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The layout is set again in onStart, after the content view is installed, so the
            // dialog covers the whole screen instead of wrapping its content.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingRateCardBinding.inflate(inflater)
        binding.backButton.setOnClickListener(::onCloseClicked)
        binding.confirmButton.setOnClickListener(::onConfirmClicked)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Callbacks the host supplies; one of them fires per button tap, just before the dialog
     * closes.
     */
    interface ActionDialogListener {
        fun onConfirm()
        fun onDismiss()
    }

}
