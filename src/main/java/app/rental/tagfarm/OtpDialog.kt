/*
 * Shows a four-box code entry dialog and passes the code to a listener when the user confirms.
 * onCreateView fills the digit array, which onViewCreated's watchers and key handlers then use.
 * Typing a digit moves focus forward, and clearing a box moves focus back. The submit button is
 * enabled only while the combined text is four characters long. The listener must be assigned
 * before confirming, because it is lateinit and is read only in the confirm handler.
 */
package app.rental.tagfarm

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.databinding.EnterOtpBinding
import app.remote2.UiUtils
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.customviews.OTPEditText
import com.krishe.rentalpartner.R

class OtpDialog : DialogFragment() {
    lateinit var binding: EnterOtpBinding
    /**
     * This stays null until onCreateView runs. The watcher and key handlers dereference it with
     * !!, so they depend on the view having been created.
     */
    private var digits: Array<OTPEditText>? = null

    lateinit var listener : OtpListener

    interface OtpListener {
        fun onOtpEntered(otp: String )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EnterOtpBinding.inflate(inflater)

        digits = arrayOf(binding.digit1, binding.digit2, binding.digit3, binding.digit4)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Without this call the dialog window would keep its default width; this stretches it
        // across the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()

        binding.submitButton.setOnClickListener { onConfirmClick(this, it) }
        binding.closeIcon.setOnClickListener { onCancelClick(this, it) }
    }

    private fun collectCode(): String {
        val code = StringBuilder()
        // If the first box is empty, the result is "", even if later boxes hold text. Otherwise
        // the four texts are joined in order.
        if (binding.digit1.getText().toString().length > 0) {
            code.append(binding.digit1.getText().toString())
            code.append(binding.digit2.getText().toString())
            code.append(binding.digit3.getText().toString())
            code.append(binding.digit4.getText().toString())
        }
        return code.toString()
    }

    private fun setListeners() {
        attachWatcher(binding.digit1, 0)
        attachWatcher(binding.digit2, 1)
        attachWatcher(binding.digit3, 2)
        attachWatcher(binding.digit4, 3)
    }

    private fun attachWatcher(editText: OTPEditText, index: Int) {
        // Each box gets both a text watcher and a key listener, using its position 0 to 3 for
        // focus moves.
        editText.addTextChangedListener(DigitWatcher(editText, index, this))
        editText.setOnKeyListener { view, keyCode, event ->
            onDigitKey(index, this@OtpDialog, editText, view, keyCode, event)
        }
    }

    private class DigitWatcher(private val text: OTPEditText,
                               private val index: Int,
                               private val dialog: OtpDialog) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Runs on every text change. An emptied box hands focus back one place, and a box that
            // now has one character hands it forward. In the last box, the keyboard is hidden
            // instead.
            if (text.getText().toString().length == 0) {
                if (index > 0) {
                    val texts: Array<OTPEditText> = dialog.digits!!
                    texts[index - 1].requestFocus()
                }
            } else if (text.getText().toString().length == 1) {
                if (index < 3) {
                    val texts: Array<OTPEditText> = dialog.digits!!
                    texts[index + 1].requestFocus()

                } else {
                    val texts: Array<OTPEditText> = dialog.digits!!
                    UiUtils.hideKeyboard(texts[index])
                }
            }
            // The button state is recomputed on every change, so deleting any digit disables it
            // again.
            if (dialog.collectCode().length == 4) {
                dialog.binding.submitButton.background = dialog.resources.getDrawable(R.drawable.bg_orange_gradient)
                dialog.binding.submitButton.isEnabled = true
            } else {
                dialog.binding.submitButton.background = dialog.resources.getDrawable(R.drawable.bg_disable_gradient)
                dialog.binding.submitButton.isEnabled = false
            }
        }

        override fun afterTextChanged(s: Editable) {

        }

    }

    companion object {
        private fun onConfirmClick(dialog: OtpDialog, view: View) {
            // With a network connection and a full code, the listener gets the code before the
            // dialog dismisses itself. A shorter code shows a length message and leaves the dialog
            // open.
            if (UtilityFunctions.isNetworkConnected(dialog.requireContext())) {
                val code = dialog.collectCode()
                if (code.length == 4) {
                    dialog.listener.onOtpEntered(code)
                    dialog.dismiss()
                }
                else
                {
                    Toast.makeText(dialog.context, R.string.otp_length_four, Toast.LENGTH_SHORT).show()
                }
            }
            else
            {
                if (!UtilityFunctions.isNetworkConnected(dialog.requireContext())) {
                    Toast.makeText(dialog.context, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(dialog.context, R.string.network_call_in_progress_wait, Toast.LENGTH_SHORT).show()

                }
            }
        }


        private fun onCancelClick(dialog: OtpDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Returning true consumes the key event. Returning false lets the box handle it normally.
         */
        private fun onDigitKey(index: Int, dialog: OtpDialog, editText: OTPEditText, v: View, keyCode: Int, key: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL && key.action == KeyEvent.ACTION_DOWN) {
                // Delete in an already empty box clears the previous box. The focus request runs
                // after setText, because clearing fires that box's watcher, which would otherwise
                // leave focus two boxes back.
                if ((index > 0) && (dialog.digits!![index].text.toString().length == 0)) {
                    dialog.digits!![index - 1].setText("")
                    dialog.digits!![index - 1].requestFocus()
                    return true
                }
            } else if (key.action == KeyEvent.ACTION_DOWN && (index < 3) && (keyCode >= KeyEvent.KEYCODE_0) && (keyCode <= KeyEvent.KEYCODE_9)) {
                // A digit typed into a box that already holds one character goes to the next box
                // instead. setText there fires its watcher, which moves focus on again. KEYCODE_5
                // - KEYCODE_0 gives 5, so "5" is written.
                if (editText.getText().toString().length == 1) {
                    dialog.digits!![index + 1].requestFocus()
                    dialog.digits!![index + 1].setText((keyCode - KeyEvent.KEYCODE_0).toString())
                    return true
                }
            }
            return false
        }
    }
}
