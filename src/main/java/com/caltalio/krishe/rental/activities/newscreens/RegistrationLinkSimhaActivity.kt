/*
 * Asks the user to choose a tractor to link a simha device to, or to skip. It reads the tractor
 * array JSON from preferences, fills an autocomplete dropdown with the tractor names and stores
 * the picked tractor's id in AppConstants.defaultSpanCount. Submit opens
 * PasscodeVerificationActivity with isFromRegistration set. Tapping the title skips to
 * RentalHomeActivity in a cleared task, and back is blocked with a toast.
 */
package com.caltalio.krishe.rental.activities.newscreens

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.AutoCompleteFormBinding
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.krishe.rentalpartner.R
import json.JsonParser

class RegistrationLinkSimhaActivity : AppCompatActivity() {
    private lateinit var binding: AutoCompleteFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_link_simha)

        val json = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE).getString("tractor_arr", "")
        val parser = JsonParser()
        // The "" default means no list is stored; then no adapter or submit listener is attached,
        // and only the skip title works.
        if (json != "") {
            val tractors: Array<RentalTractor> = parser.fromJson(json, Array<RentalTractor>::class.java)

            // Names are added in array order, so index i here matches tractors[i].
            var listOfTractors = mutableListOf<String?>()

            for (tractor in tractors) {
                listOfTractors.add(tractor.name)
            }

            // Create an ArrayAdapter to provide the data for the dropdown list
            val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, listOfTractors)

            // Attach an item click listener to handle item selection
            binding.autoCompleteInput.setAdapter(adapter)
            binding.autoCompleteInput.setOnItemClickListener { parent, view, position, id ->
                val index = listOfTractors.indexOf(adapter.getItem(position))
                // If the name is not found, the previously stored id is kept.
                if (index >= 0) AppConstants.defaultSpanCount = tractors[index].id

            }

            binding.submitButton.setOnClickListener { view: View? -> onPasscodeClick() }
        }
        binding.titleText.setOnClickListener { view: View? -> onSkipClick() }


    }

    private fun onPasscodeClick() {
        val intent = Intent(this@RegistrationLinkSimhaActivity, PasscodeVerificationActivity::class.java)
        intent.putExtra("isFromRegistration", true)
        startActivity(intent)
    }
    override fun onBackPressed() {
        // super is not called, so back never leaves this screen.
        Toast.makeText(this@RegistrationLinkSimhaActivity, "Please skip or select tractor to link simha device!!", Toast.LENGTH_SHORT).show()
    }

    private fun onSkipClick() {
        AnalyticsLogger.logEventWithUserId(this@RegistrationLinkSimhaActivity, "app_skipaddkit")
        val intent = Intent(this@RegistrationLinkSimhaActivity, RentalHomeActivity::class.java)
        UtilityFunctions.startClearedTask(intent, this@RegistrationLinkSimhaActivity)
    }
}
