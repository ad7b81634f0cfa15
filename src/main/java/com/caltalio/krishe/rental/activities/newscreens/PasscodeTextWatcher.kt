package com.caltalio.krishe.rental.activities.newscreens

import android.text.Editable
import android.text.TextWatcher
import com.caltalio.krishe.rental.customviews.OTPEditText
import app.remote2.UiUtils

/**
 * TextWatcher used for the passcode screen to take the 9 digit otp.
 * To shift the focus from one editText to the other
 */
class PasscodeTextWatcher(
    private val text: OTPEditText,
    private val index: Int,
    private val activity: PasscodeVerificationActivity
) : TextWatcher {


    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(
        s: CharSequence, start: Int, count: Int, after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence, start: Int, before: Int, count: Int
    ) {
        // This checks the field's full text, not just the changed range, so clearing a box moves
        // focus back one field, except in the first box.
        if (text.text.toString().isEmpty()) { // used to move back when the view is empty
            if (index > 0) activity.otpFields[index - 1].requestFocus()
        } else if (text.text.toString().length == 1) { // used to shift to next editText
            // Filling the ninth box hides the keyboard instead of moving focus on.
            if (index < 8) {
                activity.otpFields[index + 1].requestFocus()
            } else {
                UiUtils.hideKeyboard(activity.otpFields[index])
            }
        }
    }

}
