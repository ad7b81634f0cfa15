/*
 * Contract for saving a tractor's latest location fields and its fuel reading, keyed by tractor
 * ID.
 */
package com.caltalio.krishe.rental.features.realtime.ui

import app.mvp.MvpModel

interface RealtimeInteractor : MvpModel{
    fun storeLocation(tractorID: Int, latitude : Double, longitude : Double, accuracy: Double, lastConnTime : String)

    fun storeFuel(tractorID : Int, fuel : Double)
}
