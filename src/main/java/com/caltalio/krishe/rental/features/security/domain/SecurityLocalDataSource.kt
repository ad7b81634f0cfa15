package com.caltalio.krishe.rental.features.security.domain

import androidx.lifecycle.LiveData
import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts

/**
 * Local (Room) store of the security feature: alerts and geofences.
 */
interface SecurityLocalDataSource {

    suspend fun insert(alerts: List<SecurityAlerts>)

    fun updateToDB(alert: SecurityAlerts)

    fun getAllFromDB(offset: Long, deviceId: Long, limit: Long): LiveData<List<SecurityAlerts>>

    fun getFromDB(
        time: Long,
        deviceId: Long,
        type: Long,
        tillTimeEpoch: Long,
        offset: Long
    ): LiveData<List<SecurityAlerts>>

    /**
     * Over-speed alerts (type 2) of the device between start (inclusive) and end (exclusive).
     */
    fun getTodaysOverSpeedAlert(deviceId: Long, start: Long, end: Long): LiveData<List<SecurityAlerts>>

    fun getAlertsByDay(type: Long, deviceId: Long, day: String): LiveData<List<SecurityAlerts>>

    fun getUnseenCount(deviceId: Long): LiveData<Int>

    fun getUnseenCountForDay(deviceId: Long, type: Long, day: Long): LiveData<Int>

    suspend fun nukeAlerts()

    suspend fun insertGeofences(geofences: List<GeofenceDetails>)

    suspend fun insertUpdateGeofence(geofence: GeofenceDetails)

    fun getGeofences(tractorId: String): LiveData<List<GeofenceDetails>>
}
