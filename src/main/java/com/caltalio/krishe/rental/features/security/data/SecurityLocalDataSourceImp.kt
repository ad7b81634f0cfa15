package com.caltalio.krishe.rental.features.security.data

import androidx.lifecycle.LiveData
import com.caltalio.krishe.rental.features.security.data.local.daos.GeofenceDetailsDao
import com.caltalio.krishe.rental.features.security.data.local.daos.SecurityAlertsDao
import com.caltalio.krishe.rental.features.security.data.local.entities.AlertType
import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.domain.SecurityLocalDataSource

/**
 * Room-backed SecurityLocalDataSource over the alerts and geofence DAOs.
 */
class SecurityLocalDataSourceImp(
    private val dao: SecurityAlertsDao,
    private val geofenceDao: GeofenceDetailsDao
) : SecurityLocalDataSource {

    override suspend fun insert(alerts: List<SecurityAlerts>) {
        // The server does not know which alerts were seen on this phone, so a stored flag is kept.
        alerts.forEach { alert ->
            if (dao.isSeen(alert.id) == true) {
                alert.isSeen = true
            }
        }
        dao.insert(alerts)
    }

    override fun updateToDB(alert: SecurityAlerts) {
        dao.update(alert)
    }

    override fun getAllFromDB(offset: Long, deviceId: Long, limit: Long): LiveData<List<SecurityAlerts>> =
        dao.getAll(offset, deviceId, limit)

    override fun getFromDB(
        time: Long,
        deviceId: Long,
        type: Long,
        tillTimeEpoch: Long,
        offset: Long
    ): LiveData<List<SecurityAlerts>> = dao.getByTime(time, deviceId, type, tillTimeEpoch, offset)

    override fun getTodaysOverSpeedAlert(deviceId: Long, start: Long, end: Long): LiveData<List<SecurityAlerts>> =
        dao.getByTime(start, deviceId, AlertType.TYPE_OVERSPEEDING, end, 0L)

    override fun getAlertsByDay(type: Long, deviceId: Long, day: String): LiveData<List<SecurityAlerts>> =
        dao.getByDay(type, deviceId, day)

    override fun getUnseenCount(deviceId: Long): LiveData<Int> = dao.getUnseenCount(deviceId)

    override fun getUnseenCountForDay(deviceId: Long, type: Long, day: Long): LiveData<Int> =
        dao.getUnseenCountForDay(deviceId, type, day)

    override suspend fun nukeAlerts() {
        dao.nuke()
    }

    override suspend fun insertGeofences(geofences: List<GeofenceDetails>) {
        geofenceDao.insert(geofences)
    }

    override suspend fun insertUpdateGeofence(geofence: GeofenceDetails) {
        geofenceDao.insertUpdate(geofence)
    }

    override fun getGeofences(tractorId: String): LiveData<List<GeofenceDetails>> =
        geofenceDao.getGeofenceByTractor(tractorId)
}
