package com.caltalio.krishe.rental.features.realtime.ui

import android.content.Context
import com.krishe.rentalpartner.R
import app.mvp.MvpInteractorImpl

internal class RealtimeInteractorImpl(private val context: Context) :
    MvpInteractorImpl(),
    RealtimeInteractor {
    /**
     * This function will save latlon, accuracy to sharedpref file
     *
     * @param tractorID : Int
     * @param latitude : Double
     * @param longitude : Double
     * @param accuracy : Double
     * @param lastConnTime : String
     */
    override fun storeLocation(tractorID: Int, latitude: Double, longitude: Double, accuracy: Double, lastConnTime: String) {
        val sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Value format "lat,lon,accuracy,lastConnTime", e.g. "12.9,77.6,3.0,t", keyed by the bare
        // id. Readers split on commas, so lastConnTime must not contain one.
        editor.putString(tractorID.toString() + "", latitude.toString() + "," + longitude + "," + accuracy+ "," + lastConnTime)
        editor.apply()
    }

    /**
     * This function will save the fuel value to sharedpref
     *
     * @param tractorID : Int
     * @param fuel : Double
     */
    override fun storeFuel(tractorID: Int, fuel: Double) {
        val sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Key is "<id> fuel", e.g. "7 fuel", so it does not collide with the location key "7".
        // Stored as a float, so precision drops.
        editor.putFloat("$tractorID fuel", fuel.toFloat())
        editor.apply()
    }
}
