/*
 * View contract that the realtime presenter calls back into. The view supplies the tractor ID and
 * its contexts, and it receives markers, live Firebase snapshots, decoded device data, messages
 * and a signal that the internet is available again.
 */
package com.caltalio.krishe.rental.features.realtime.ui

import android.content.Context
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.database.DataSnapshot
import org.json.JSONObject
import app.mvp.MvpView

interface RealtimeMvpView : MvpView {

    fun showMarker(markerOptions: MarkerOptions)

    fun getTractorId():Int

    fun showDeviceData(deviceData: JSONObject)

    fun showMessage2(message: String?)

    fun getActivityContext(): Context

    fun getApplicationContext(): Context

    fun onInternetAvailable()

    fun showLiveData(dataSnapshot: DataSnapshot?)
}
