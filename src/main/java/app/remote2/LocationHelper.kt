/*
 * Wraps the fused location provider around one high-accuracy request whose interval, fastest
 * interval and maximum wait are all 20 seconds. checkSettings asks the settings client whether the
 * device meets that request. On success the caller's listener runs; on a resolvable failure the
 * system dialog is launched, and its result returns to the activity under requestCode.
 * startUpdates and stopUpdates add and remove the LocationCallback given to the constructor.
 */
package app.remote2

import logging.Logger
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

class LocationHelper(
    context: Context?,
    private val locationCallback: LocationCallback
) {
    private val locationRequest: LocationRequest
    private val locationClient: FusedLocationProviderClient

    private fun configureRequest() {
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(UPDATE_INTERVAL_MS)
        locationRequest.setFastestInterval(UPDATE_INTERVAL_MS)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setMaxWaitTime(UPDATE_INTERVAL_MS)
    }

    fun checkSettings(
        activity: Activity,
        requestCode: Int,
        onSuccessListener: OnSuccessListener<LocationSettingsResponse>?
    ) {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(builder.build())
        // onSuccessListener must be non-null; a null value throws here before any listener is
        // attached.
        task.addOnSuccessListener(onSuccessListener!!)
            .addOnFailureListener { e -> handleSettingsFailure(activity, requestCode, e) }
    }

    fun startUpdates() {
        // Updates are delivered on the main looper, so the LocationCallback runs on the UI thread.
        locationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    fun stopUpdates() {
        locationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * The init block runs after the property declarations above. configureRequest comes last
     * because it reads locationRequest. A null context throws at the !!.
     */
    init {
        locationRequest = LocationRequest()
        locationClient = FusedLocationProviderClient(context!!)
        configureRequest()
    }

    companion object {
        /**
         * 20 * 1000 = 20 000 milliseconds, used for all three request timings.
         */
        private const val UPDATE_INTERVAL_MS = (20 * 1000).toLong()
        private fun handleSettingsFailure(activity: Activity, requestCode: Int, e: Exception) {
            Logger.log("GPS not enabled already! throwing exception: %s", e);
            // Only a ResolvableApiException carries a dialog the user can act on; any other
            // failure is only logged.
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(activity, requestCode)
                } catch (sendEx: IntentSender.SendIntentException) {
                    //ignore the error.
                }
            }
        }
    }
}
