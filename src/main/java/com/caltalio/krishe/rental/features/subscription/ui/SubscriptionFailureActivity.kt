/*
 * Shows a failure screen whose text comes from the server_failure_message extra of the launching
 * intent, and finishes when the back button is pressed.
 */
package com.caltalio.krishe.rental.features.subscription.ui

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.krishe.rentalpartner.R
import app.mvp.BaseActivity2

class SubscriptionFailureActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_failure)
        val failureCause = findViewById<TextView>(R.id.failure_cause)
        val backButton: Button = findViewById<AppCompatButton>(R.id.btn_back)
        if (intent != null) {
            val msg = intent.getStringExtra("server_failure_message")
            // Two known server messages are replaced by localized strings, e.g. "Invalid coupon"
            // shows invalid_code. Any other message, including null, is shown as received.
            val cause = if (msg == "Invalid coupon") getString(R.string.invalid_code) else if (msg ==
                    "Coupon is already used"
            ) getString(R.string.coupon_already_used) else msg
            failureCause.text = cause
        }
        backButton.setOnClickListener { finish() }
    }
}
