package com.caltalio.krishe.rental.features.security.data.local.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails

/**
 * Room access to the GeofenceDetails table (implemented by GeofenceDetailsDao_Impl).
 */
@Dao
interface GeofenceDetailsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(geofenceDetails: List<GeofenceDetails>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUpdate(geofenceDetails: GeofenceDetails)

    @Delete
    fun delete(geofenceDetails: GeofenceDetails)

    @Query("DELETE FROM GeofenceDetails")
    fun nuke()

    @Query("SELECT * FROM GeofenceDetails where tractor=:tractor")
    fun getGeofenceByTractor(tractor: String): LiveData<List<GeofenceDetails>>
}
