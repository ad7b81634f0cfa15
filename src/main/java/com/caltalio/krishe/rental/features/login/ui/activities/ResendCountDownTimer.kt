/*
 * Shows the remaining resend wait in the activity's timer label once a second as 0M:SS, then hides
 * the label and re-enables resend when the countdown ends.
 */
package com.caltalio.krishe.rental.features.login.ui.activities

import android.os.CountDownTimer
import android.view.View

import com.krishe.rentalpartner.R

/**
 * Counts down until the OTP can be resent and shows the remaining time
 */
class ResendCountDownTimer(millisInFuture: Long, private val activity: OtpVerificationActivity) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        activity.timerView!!.visibility = View.VISIBLE
        // Whole seconds, truncated: 125000 ms gives 125 s, shown as 02:05, and 9000 ms gives
        // 00:09; the leading zero is fixed, so only waits under ten minutes display correctly.
        var seconds = millisUntilFinished / 1000
        if (seconds >= 10 && seconds < 60) {
            activity.timerView!!.text = "00:$seconds"
        } else if (seconds < 10) {
            activity.timerView!!.text = "00:0$seconds"
        } else if (seconds >= 60) {
            val minutes = seconds / 60
            seconds %= 60
            if (seconds >= 10) {
                activity.timerView!!.text = "0$minutes:$seconds"
            } else
                activity.timerView!!.text = "0$minutes:0$seconds"
        }
    }

    override fun onFinish() {
        activity.timerView!!.visibility = View.INVISIBLE
        activity.resendOtpView.setText(R.string.resend_otp_heading)
        activity.resendOtpView.isEnabled = true
    }
}
