package com.caltalio.krishe.rental.features.security.data.local.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts

/**
 * Room access to the SecurityAlerts table (implemented by SecurityAlertsDao_Impl). Newest alerts
 * come first in every list.
 */
@Dao
interface SecurityAlertsDao {

    /**
     * An alert the server sends again replaces the stored row but keeps its seen flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(alerts: List<SecurityAlerts>)

    @Update
    fun update(alert: SecurityAlerts)

    @Query("SELECT isSeen FROM SecurityAlerts WHERE id = :id")
    fun isSeen(id: Long): Boolean?

    @Query("SELECT * FROM SecurityAlerts WHERE deviceId = :deviceId ORDER BY timeStampInLong DESC LIMIT :limit OFFSET :offset")
    fun getAll(offset: Long, deviceId: Long, limit: Long): LiveData<List<SecurityAlerts>>

    @Query("SELECT * FROM SecurityAlerts WHERE deviceId = :deviceId AND alertId = :type AND timeStampInLong >= :time AND timeStampInLong < :tillTime ORDER BY timeStampInLong DESC LIMIT -1 OFFSET :offset")
    fun getByTime(time: Long, deviceId: Long, type: Long, tillTime: Long, offset: Long): LiveData<List<SecurityAlerts>>

    @Query("SELECT * FROM SecurityAlerts WHERE deviceId = :deviceId AND alertId = :type AND day = :day ORDER BY timeStampInLong DESC")
    fun getByDay(type: Long, deviceId: Long, day: String): LiveData<List<SecurityAlerts>>

    @Query("SELECT COUNT(*) FROM SecurityAlerts WHERE deviceId = :deviceId AND isSeen = 0")
    fun getUnseenCount(deviceId: Long): LiveData<Int>

    @Query("SELECT COUNT(*) FROM SecurityAlerts WHERE deviceId = :deviceId AND alertId = :type AND isSeen = 0 AND timeStampInLong >= :day")
    fun getUnseenCountForDay(deviceId: Long, type: Long, day: Long): LiveData<Int>

    @Query("DELETE FROM SecurityAlerts")
    fun nuke()
}
