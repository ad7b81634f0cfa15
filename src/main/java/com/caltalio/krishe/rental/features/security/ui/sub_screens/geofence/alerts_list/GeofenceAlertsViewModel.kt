/*
 * Holds state for the geofence alerts screen and forwards its work to SecurityRepository: saving a
 * geofence, fetching a tractor's geofences, and fetching geofence-type alerts for one device and
 * day. The two state properties are read from the repository once, when the ViewModel is
 * constructed, so observers see whatever the repository posts to those objects.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caltalio.krishe.rental.features.security.data.SecurityRepository
import com.caltalio.krishe.rental.features.security.data.local.entities.AlertType
import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import resource.Resource

class GeofenceAlertsViewModel(private val securityRepository: SecurityRepository) : ViewModel() {

    val saveGeofenceState: MutableLiveData<Resource<GeofenceDetails>> = securityRepository.saveGeofenceState

    val allGeofencesState: MutableLiveData<Resource<List<GeofenceDetails>>> = securityRepository.getAllGeofencesState

    /**
     * These are lateinit, so reading geofence1, geofence2 or alertsList before a caller assigns it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var geofence1: GeofenceDetails
    lateinit var geofence2: GeofenceDetails

    lateinit var alertsList: ArrayList<SecurityAlerts>

    /**
     * Returns nothing, so any result has to be observed elsewhere.
     */
    fun saveGeofence(geofenceDetails: GeofenceDetails, tractorId: String) {
        securityRepository.postGeofenceDetails(geofenceDetails, tractorId)
    }

    /**
     * The alert type is fixed to TYPE_GEOFENCE; only the device and the day vary.
     */
    fun loadAlertsForDay(deviceId: Long, day: String): LiveData<Resource<List<SecurityAlerts>>> {
        // Each call returns a new LiveData for that day.
        return securityRepository.getAlertsByType(AlertType.TYPE_GEOFENCE, deviceId, day)
    }

    fun loadGeofences(tractorId: String): LiveData<Resource<List<GeofenceDetails>>> {
        return securityRepository.getAllGeofences(tractorId)
    }
}
