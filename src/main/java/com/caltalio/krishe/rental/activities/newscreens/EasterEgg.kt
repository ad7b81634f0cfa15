/*
 * Shows a fixed layout, and on back press starts HomeActivity through
 * UtilityFunctions.startClearedTask.
 */
package com.caltalio.krishe.rental.activities.newscreens

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.krishe.rentalpartner.R

class EasterEgg : AppCompatActivity() {

    /**
     * super is not called, so back never simply finishes this screen.
     */
    override fun onBackPressed() {
        val in_intent = Intent(this, HomeActivity::class.java)
        UtilityFunctions.startClearedTask(in_intent, applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_easter_egg)
    }

}
