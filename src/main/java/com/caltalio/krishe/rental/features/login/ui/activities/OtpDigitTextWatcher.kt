/*
 * Moves focus between the four OTP digit fields as the watched field's text changes. Emptying a
 * field focuses the previous one, and filling it with one character focuses the next one, or hides
 * the keyboard at the last field, index 3.
 */
package com.caltalio.krishe.rental.features.login.ui.activities

import android.text.Editable
import android.text.TextWatcher

import com.caltalio.krishe.rental.customviews.OTPEditText

import app.remote2.UiUtils

class OtpDigitTextWatcher(
    private val text: OTPEditText,
    private val index: Int,
    private val activity: OtpVerificationActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Reads the field itself rather than s; text longer than one character matches neither
        // case and changes nothing.
        if (text.text.toString().isEmpty()) {
            if (index > 0) {
                activity.digits[index - 1].requestFocus()
            }
        } else if (text.text.toString().length == 1) {
            if (index < 3) {
                activity.digits[index + 1].requestFocus()
            } else {
                UiUtils.hideKeyboard(activity.digits[index])
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

}
