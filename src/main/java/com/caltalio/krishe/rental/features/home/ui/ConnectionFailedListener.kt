/*
 * Implements the Google API client connection-failure callback with an empty body, so a failed
 * connection triggers no action here.
 */
package com.caltalio.krishe.rental.features.home.ui

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

class ConnectionFailedListener : GoogleApiClient.OnConnectionFailedListener {
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }
}
