/*
 * Handles location broadcasts. Only for the PROCESS_UPDATES action, and only in a build type other
 * than debug, does it extract the LocationResult from the intent and read its list of locations.
 * Null intents, other actions and debug builds are ignored.
 */
package com.caltalio.krishe.rental.Services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.krishe.rentalpartner.BuildConfig
import com.google.android.gms.location.LocationResult

class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            if (ACTION_PROCESS_UPDATES == action && BuildConfig.BUILD_TYPE != "debug") {
                val result = LocationResult.extractResult(intent)
                if (result != null) {
                    var location = result.locations
                }
            }
        }
    }

    companion object {

        private const val ACTION_PROCESS_UPDATES = "com.caltalio.traclytics.PROCESS_UPDATES"

    }
}
