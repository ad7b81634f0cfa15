/*
 * Declares what the trips presenter needs from its screen: contexts and the selected date,
 * status-bar messages, and drawing or clearing markers, routes and polygons. It also covers patch
 * popups and dialogs. Only showErrorMessage and showEmptyState have default bodies, and both do
 * nothing.
 */
package com.caltalio.krishe.rental.features.trips.ui

import android.content.Context
import app.mvp.MvpView
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.krishe.rental.DBModels.PatchOrderDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.DayRouteDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.models.MarkerInformation
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedList

interface TripsView : MvpView {
    fun getContext(): Context
    fun _getApplicationContext(): Context
    /**
     * The presenter uses this as the key for day summaries and route details. It also compares it
     * with the id built from today's calendar and the device id.
     */
    fun getSelectedDate(): String
    fun setSplitEnabled(enabled: Boolean)
    fun showLoading()
    override fun hideLoading()
    fun hideRoute()
    /**
     * Receives the enable_area_selection remote flag, which is true only when its text is true, in
     * any case.
     */
    fun setLoading(loading: Boolean)

    /**
     * The flag and requestCount go to the implementing screen as given, with no limits set here.
     */
    fun showMessage3(message: String, isFetching: Boolean, requestCount: Int)

    fun showTitle(title: String)
    fun showSummary(summary: DaySummary, doEstimation: Boolean)
    fun showNoRoutes()
    fun drawPolygon(path: ArrayList<LatLng>, commuteId: Int)
    fun hideTripDetails()

    fun showPolygons()
    fun showCurrentRoute()
    fun clearRoute()
    /**
     * messageId is a string resource; the flag and requestCount are passed on to showMessage3.
     */
    fun showDayLimit(messageId: Int, isFetching: Boolean, requestCount: Int)

    fun showMarkerInfo(markerInfo: MarkerInformation)
    fun removeMarker(marker: Marker)
    fun hideDatePicker()
    fun showRouteDetails(orders: DayRouteDetails)
    fun getSelectedCalendar(): Calendar
    fun drawRoute(pointsH: List<LatLng>)
    fun clearMap()
    fun showCampaignChannels(campaignChannels: List<BaseCampaignChannel>)
    fun focusMarker(marker: Marker)
    fun selectMarker(marker: Marker)
    fun showPatchOrder(patchOrder: PatchOrderDetails)
    fun showSplitDialog()
    fun updateMarkerInfo(info: MarkerInformation)
    fun updateMarker(marker: Marker, info: MarkerInformation)
    fun resetMap()
    fun moveCamera(centroid: LatLng, animate: Boolean)
    fun addMarker2(center: LatLng, markerInformation: MarkerInformation)
    fun hideMarkerInfo()
    fun drawPath(path: LinkedList<LatLng?>)
    fun showSplitLimit()
    fun hideSplitButton()
    fun showSplitButton()
    fun clearRoutePolylines()
    /**
     * Given the date part of a date id when no summary exists for it.
     */
    fun showToast(dateStr: String)

    /**
     * Receives the saved patch tag on success, and an empty string when the server refuses the
     * tag.
     */
    fun showErrorMessage(patchTag: String) {}
    fun showEmptyState() {}
    /**
     * Receives the outcome messages of the patch split, modify and delete calls.
     */
    fun showRouteName(name: String)
    fun showDaySummary(summary: DaySummary)
}
