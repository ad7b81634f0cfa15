/*
 * Implements TripsInteractor as one-line delegations to DaySummaryRepository and keeps no state of
 * its own. Several methods map to repository calls with different names.
 */
package com.caltalio.krishe.rental.features.trips.ui

import app.mvp.MvpInteractorImpl
import app.repository.DaySummaryRepository
import com.caltalio.krishe.rental.DBModels.PatchOrderDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.DayRouteDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import org.json.JSONObject
import java.util.Calendar

class TripsInteractorImpl(private val tripsRepository: DaySummaryRepository) : MvpInteractorImpl(),
    TripsInteractor {
    override fun getDayRouteDetails(date: String): DayRouteDetails? =
        tripsRepository.getRouteDetails(date)

    override fun setDayStatus(date: String, status: Int) {
        tripsRepository.setDetailsFlag(date, status)
    }

    override fun getDaySummary(date: String): DaySummary? =
        tripsRepository.getDaySummary(date)

    override fun deleteDayRoute(date: String) {
        // Deleting a day route is done by decrementing the stored computation id for that date.
        tripsRepository.decrementComputationId(date)
    }

    override fun refreshTrips() {
        // Refreshing only closes the repository.
        tripsRepository.close()
    }

    override fun saveDayRoute(
        calendar: Calendar?,
        routeJson: JSONObject?,
        filter: Int
    ) {
        // A null calendar or JSON throws a NullPointerException here before reaching the
        // repository. saveDaySummary behaves the same way.
        tripsRepository.updateDayRoutes(calendar!!, routeJson!!, filter)
    }

    /**
     * The current location is the repository's centroid.
     */
    override fun getCurrentLocation() = tripsRepository.getCentroid()

    override fun updatePatchOrder(dateId: String, patchId: Int, details: PatchOrderDetails): Boolean =
        tripsRepository.setPatchOrderDetails(dateId, patchId, details)

    override fun saveDaySummary(calendar: Calendar?, jDaySummary: JSONObject?) {
        tripsRepository.updatePatchTagsOrSummary(calendar!!, jDaySummary!!)
    }

    override fun updateOrderStatus(dateId: String, patchId: Int, status: String): Boolean =
        tripsRepository.setPatchTag(dateId, patchId, status)

}
