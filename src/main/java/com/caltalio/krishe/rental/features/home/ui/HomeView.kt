/*
 * Lists what the home screen must give HomePresenter: contexts and string lookup, the selected
 * tractor and its position, and the fuel level that sets the panel bounds. It also declares the
 * callbacks for Firebase snapshots, day summaries, gauge movement, loading state and errors.
 */
package com.caltalio.krishe.rental.features.home.ui

import android.content.Context
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.google.firebase.database.DataSnapshot
import app.mvp.MvpView
import org.json.JSONObject

interface HomeView : MvpView {

    fun _getApplicationContext(): Context

    fun getString(resId: Int): String

    fun showSyncResponse(response: JSONObject?)

    fun updateDaySummary(summary: DaySummary?)

    /**
     * Returns the child key the presenter looks up in both Firebase snapshots; an empty result
     * skips the keyed branch.
     */
    fun onDataChangeResolve(dataSnapshot: DataSnapshot): String

    fun updateGauge(animate: Boolean, topBarY: Float)

    fun refreshTractorList()

    fun onDataChange(dataSnapshot: DataSnapshot)

    fun hideLoading2()

    fun setSelectedTractor(position: Int)

    fun showError(error: Throwable?)

    /**
     * Receives View.VISIBLE when a day summary call starts and View.GONE when it ends.
     */
    fun showPage(visibility: Int)
    fun getTractorPosition(): Int
    fun getSelectedTractorId(): Int
    fun getFuelLevel(): Float
    fun getActivityContext(): Context
    fun updateNotificationIcon()
    fun initNotificationCard()
    fun updateSubscriptionChipUI()
    fun setupActionBar()
    fun startLoggingService()
    fun refreshTractorDetails()
    fun updateFuelPercent()
}
