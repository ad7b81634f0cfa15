/*
 * Lets the user choose between signing in, signing up and replacing a phone number. Tapping
 * register_now_frame, despite its id, logs "app_signinclick" and opens LoginActivity.
 * openSignUpScreen logs "app_registerclick" and opens SignupActivity. openNumberReplacementScreen
 * opens PhoneNumberReplacementActivity without logging an event.
 */
package com.caltalio.krishe.rental.features.login.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import app.mvp.BaseActivity2
import app.remote2.AnalyticsLogger
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.login.ui.PhoneNumberReplacementActivity
import com.krishe.rentalpartner.R

class LoginSignupActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_signup)
        // Only this frame is wired here; the other two public methods take a View so the layout or
        // other code can call them.
        findViewById<RelativeLayout>(R.id.register_now_frame).setOnClickListener { view: View? -> onRegisterClick(view) }
        UtilityFunctions.setStatusBarColor(this, R.color.colorPrimaryDark)
    }

    fun openNumberReplacementScreen(v: View) {
        startActivity(Intent(this, PhoneNumberReplacementActivity::class.java))
    }

    private fun onRegisterClick(fView: View?) {
        navigateToLogin()
    }

    /**
     * The analytics event is logged before the navigation, so it is recorded even if the new
     * screen fails to open.
     */
    private fun navigateToLogin() {
        AnalyticsLogger.logEventWithUserId(this, "app_signinclick")
        startActivity(Intent(this, LoginActivity::class.java))
    }

    fun openSignUpScreen(v: View) {
        AnalyticsLogger.logEventWithUserId(this, "app_registerclick")
        startActivity(Intent(this, SignupActivity::class.java))
    }
}
