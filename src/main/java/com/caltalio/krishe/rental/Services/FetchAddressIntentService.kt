/*
 * Reverse-geocodes a Location passed in an Intent and sends the outcome back through a
 * ResultReceiver that is passed in the same Intent. onHandleIntent stores the receiver in the
 * resultReceiver field, reads the location, asks Geocoder for at most one address and ends in
 * exactly one sendResult call, unless there is no receiver. On success, the message is the address
 * lines joined together. On failure, the code is FAILURE_RESULT and the message is empty.
 * sendResult packs the message plus the sub-locality, locality and first address line into a
 * Bundle under the companion keys.
 */
package com.caltalio.krishe.rental.Services

import timber.log.Timber
import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.ResultReceiver
import android.text.TextUtils
import java.io.IOException
import java.util.Locale

class FetchAddressIntentService : IntentService("FetchAddressIS") {
    private var resultReceiver: ResultReceiver? = null


    /**
     * The receiver reads the Bundle by the companion key constants. Any exception while building
     * or sending is caught and printed, so a failed delivery never escapes onHandleIntent.
     */
    private fun sendResult(resultCode: Int, message: String, address: Address?) {
        try {
            val bundle = Bundle()
            bundle.putString(RESULT_DATA_KEY, message)
            // A failure call has no address: the receiver gets the failure code with empty fields.
            bundle.putString(LOCATION_DATA_AREA, address?.subLocality);
            bundle.putString(LOCATION_DATA_CITY, address?.locality);
            bundle.putString(LOCATION_DATA_STREET, address?.getAddressLine(0));
            resultReceiver!!.send(resultCode, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onHandleIntent(intent: Intent?) { // Get the location passed to this service through an extra.
        // The receiver is read first because sendResult dereferences it with !!. With no receiver
        // the method returns early and no result is sent anywhere.
        resultReceiver = intent!!.getParcelableExtra(RECEIVER)
        Timber.d("onHandleIntent: Reached Intent service")
        if (resultReceiver == null) {
            Timber.w("No receiver received. There is nowhere to send the results.")
            return
        }
        val location: Location? = intent.getParcelableExtra(LOCATION_DATA_EXTRA)

        if (location == null) {
            Timber.w("Location not found")
            // A missing location is reported as a failure with an empty message and no address
            // fields.
            sendResult(FAILURE_RESULT, "", null)
            return
        }


        val geocoder = Geocoder(this, Locale.getDefault())
        val errorMessage: String = ""

        // Address found using the Geocoder.
        var addresses: List<Address>? = null
        // Either caught exception leaves addresses null, and the check below treats that as a
        // failure.
        try {
            addresses = geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                // Get just a single address.
                1)
        } catch (ioException: IOException) { // Catch network or other I/O problems.
            Timber.e(ioException, "Service not available")
        } catch (illegalArgumentException: IllegalArgumentException) { // Catch invalid latitude or longitude values.
            Timber.e(illegalArgumentException, "Invalid lat long used. Latitude = %s, Longitude = %s", location.latitude, location.longitude)
        }
        // A geocoder error (null) and no match (empty list) both produce FAILURE_RESULT with an
        // empty message.
        if (addresses == null || addresses.size == 0) {
            if (errorMessage.isEmpty()) {
                Timber.d("Address not found")
            }
            sendResult(FAILURE_RESULT, "", null)
        } else {
            val address = addresses[0]
            val addressFragments = ArrayList<String>()

            // Fetch the address lines using getAddressLine,
            // join them, and send them back.
            for (i in 0..address.maxAddressLineIndex) {
                addressFragments.add(address.getAddressLine(i))
            }
            Timber.d("onHandleIntent: Addresses %s", address)
            // The lines are joined with the platform line separator, so the lines "A" and "B"
            // become "A\nB" on Android.
            val message = TextUtils.join(System.getProperty("line.separator"), addressFragments)
            sendResult(SUCCESS_RESULT, message, address)
        }


    }

    /**
     * Holds the Intent extra keys, the result Bundle keys and the result codes, which are 0 for
     * success and 1 for failure.
     */
    companion object {
        const val RECEIVER = "RECEIVER"
        const val FAILURE_RESULT = 1
        const val LOCATION_DATA_EXTRA = "LOCATION_DATA_EXTRA"
        const val RESULT_DATA_KEY = "RESULT_DATA_KEY"
        const val SUCCESS_RESULT = 0
        const val LOCATION_DATA_AREA = "LOCATION_DATA_AREA"
        const val LOCATION_DATA_STREET = "LOCATION_DATA_STREET"
        const val LOCATION_DATA_CITY = "LOCATION_DATA_CITY"
    }
}
