/*
 * Keeps the map screen's alerts across recreation; initAlerts stores a list only while the held
 * one is empty.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.map

import androidx.lifecycle.ViewModel
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts

class GeofenceMapViewModel : ViewModel() {

    var alerts: List<SecurityAlerts> = emptyList()
        private set

    fun initAlerts(value: List<SecurityAlerts>) {
        if (alerts.isEmpty()) {
            alerts = value
        }
    }
}
