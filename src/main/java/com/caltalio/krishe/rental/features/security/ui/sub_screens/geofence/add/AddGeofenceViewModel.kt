/*
 * Forwards a geofence save to the repository for a given tractor and exposes the repository's
 * saveGeofenceState as saveState, which the activity observes for the outcome.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add

import androidx.lifecycle.ViewModel
import com.caltalio.krishe.rental.features.security.data.SecurityRepository
import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails

class AddGeofenceViewModel(private val repository: SecurityRepository) : ViewModel() {
    val saveState = repository.saveGeofenceState

    fun saveGeofence(geofenceDetails: GeofenceDetails, tractorId : String) {
        repository.postGeofenceDetails(geofenceDetails, tractorId)
    }

}
