/*
 * Shows a fixed layout with two actions that take a View: opening the phone dialer on a support
 * number, and going back through the normal back handling.
 */
package com.caltalio.krishe.rental.features.login.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.krishe.rentalpartner.R

class PhoneNumberReplacementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_number_replacement)
    }

    fun openSystemDialer(v: View) {
        val dialerIntent = Intent(Intent.ACTION_DIAL)
        // The number is read from default shared preferences under support_number, with a built-in
        // fallback. ACTION_DIAL only fills in the dialer, so the user still places the call.
        dialerIntent.data = Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(
                this).getString("support_number", "5550100100"))
        startActivity(dialerIntent)
    }

    fun goBack(v: View) {
        onBackPressed()
    }
}
