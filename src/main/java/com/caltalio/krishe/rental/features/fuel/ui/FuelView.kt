/*
 * Calls the fuel presenter makes on its screen: show gauge, distance, area and history values,
 * switch the gauge animation, reset all displays, and start a history fetch.
 */
package com.caltalio.krishe.rental.features.fuel.ui

import android.content.Context
import app.mvp.MvpView
import com.caltalio.krishe.rental.DBModels.FuelNotifications

interface FuelView : MvpView {
    fun getFuelSourceType(): Int
    fun setGaugeAnimating(isAnimating: Boolean)
    fun showOverallKms(valueMeters: Double)
    fun showOverallAcres(valueMetersSq: Double)
    fun showGaugeMainText(litres: Double)
    fun showFuelHistory(historyFuelList: List<FuelNotifications?>?)
    /**
     * An Activity already has this method, so FuelActivity satisfies it without overriding it.
     */
    fun getApplicationContext(): Context
    fun clearFuelData()
    fun fetchFuelHistory()
    fun showFuelGauge(workFuel: Double, transportFuel: Double)

}
