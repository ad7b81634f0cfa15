/*
 * Watches an EditText and hides the soft keyboard whenever the field's own text is exactly four
 * characters long; the other two TextWatcher callbacks do nothing.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.remote2.UiUtils

class OtpLengthWatcher(private val input: EditText) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (input.text.toString().length == 4) {
            UiUtils.hideKeyboard(input)
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
