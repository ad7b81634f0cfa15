/*
 * Presenter contract for the realtime tracking screen: live Firebase tracking, a network receiver,
 * local saves of location and fuel, device-data and ticket requests, and a session refresh.
 * createNetworkReceiver has to run before registerNetworkReceiver, and stopListening ends the
 * tracking that startRealtimeTracking begins.
 */
package com.caltalio.krishe.rental.features.realtime.ui

import android.content.Context
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import app.mvp.MvpPresenter

interface RealtimeMvpPresenter<V : RealtimeMvpView, I : RealtimeInteractor> : MvpPresenter<V, I> {
    fun saveLocation(tractorID: Int, latitude : Double, longitude : Double, accuracy: Double, lastConnTime : String)

    fun createNetworkReceiver()

    fun startRealtimeTracking(rentalTractor : RentalTractor)

    fun registerNetworkReceiver(context: Context)

    fun unregisterNetworkReceiver(context: Context)

    fun saveFuel(tractorId : Int, fuel : Double)

    fun fetchDeviceData(tractorID:Int)

    fun submitTicket(tractorID:Int, ticketDetails : TicketDetails)

    fun refreshSession(context: Context?)

    fun showLatestLocation()

    fun stopListening()
}
