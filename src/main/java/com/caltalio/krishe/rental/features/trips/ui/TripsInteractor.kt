/*
 * Declares the data operations the trips presenter needs: day summaries and route details keyed by
 * date id, patch order and tag updates, and saving server responses. TripsInteractorImpl passes
 * each call on to DaySummaryRepository.
 */
package com.caltalio.krishe.rental.features.trips.ui

import app.mvp.MvpModel
import com.caltalio.krishe.rental.DBModels.PatchOrderDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.DayRouteDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject
import java.util.Calendar

interface TripsInteractor : MvpModel {
    fun getDayRouteDetails(date: String) : DayRouteDetails?
    fun setDayStatus(date: String, newStatus: Int)
    fun getDaySummary(date: String) : DaySummary?
    fun deleteDayRoute(date: String)
    fun refreshTrips()
    /**
     * TripsPresenter passes the device id as filter.
     */
    fun saveDayRoute(calendar: Calendar?, routeJson: JSONObject?, filter: Int)
    fun getCurrentLocation() : LatLng?
    fun updatePatchOrder(dateId: String, patchId: Int, details: PatchOrderDetails) : Boolean
    fun updateOrderStatus(dateId: String, patchId: Int, status: String) : Boolean
    fun saveDaySummary(calendar: Calendar?, jDaySummary: JSONObject?)
}
