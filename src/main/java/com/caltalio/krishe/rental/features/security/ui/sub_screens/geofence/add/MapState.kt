/*
 * Holds the map state shared by the geofence screen: the map, the circle's center and options, the
 * radius in kilometres starting at 1.0, the requested Places fields and a fixed zoom of 14. The
 * lateinit fields must be assigned before they are read.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place

class MapState internal constructor() {
    lateinit var googleMap: GoogleMap

    // The drawn circle is not kept; the map is cleared before each redraw.
    fun storeCircle(circle : Circle) {
    }

    lateinit var centerLatLong: com.google.android.gms.maps.model.LatLng
    lateinit var circleOptions: CircleOptions

    val placeFields = listOf(
        Place.Field.ADDRESS,
        Place.Field.NAME,
        Place.Field.LAT_LNG
    )
    var radiusKm = 1.0

    val zoomLevel = 14f
}
