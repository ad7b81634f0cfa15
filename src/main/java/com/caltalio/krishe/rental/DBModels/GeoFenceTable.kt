package com.caltalio.krishe.rental.DBModels

import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import io.realm.RealmObject

/**
 * A tractor's geofence as the older app versions stored it in Realm; SecurityRepository.migrate4gData
 * moves these rows to Room (GeofenceDetails).
 */
open class GeoFenceTable : RealmObject() {
    var geo_id: Int = 0
    var name: String? = null
    var tractor: Int = 0
    var status: Int = 0
    var radius: Float = 0f
    var lat: Float = 0f
    var lng: Float = 0f
    var is_live: Boolean = false
    var is_default_geofence: Boolean = false
}

fun GeoFenceTable.toGeofenceDetails(): GeofenceDetails =
    GeofenceDetails(geo_id, name, tractor, status, radius, lat, lng, is_live, is_default_geofence)
