package app.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.ActionDialogBinding

/**
 * The listener is a constructor argument, so a dialog the system recreates (rotation, process
 * restore) has none; there option one, as its only host passes, leaves the host screen, and the
 * others only close the dialog.
 */
class ActionDialogFragment(private val listener: ActionListener? = null) : DialogFragment() {

    lateinit var binding: ActionDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All three options report to the listener first and then dismiss the dialog.
        binding = ActionDialogBinding.inflate(inflater)
        // Setting click listeners
        binding.optionTwo.setOnClickListener(this::onOptionTwoClick)
        binding.optionOne.setOnClickListener(this::onOptionOneClick)
        binding.optionThree.setOnClickListener(this::onOptionThreeClick)
        // Returning the view
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Setting dialog width
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun onOptionOneClick(view: View) {
        listener?.onOptionOne() ?: requireActivity().finish()
        dismiss()
    }

    private fun onOptionTwoClick(view: View) {
        listener?.onOptionTwo()
        dismiss()
    }

    private fun onOptionThreeClick(view: View) {
        listener?.onOptionThree()
        dismiss()
    }

    /**
     * Each option is reported once, followed by dismissal.
     */
    interface ActionListener {
        fun onOptionOne()
        fun onOptionTwo()
        fun onOptionThree()
    }
}
