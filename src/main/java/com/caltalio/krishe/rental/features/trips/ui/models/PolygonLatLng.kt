/*
 * Holds one latitude and longitude pair as doubles.
 */
package com.caltalio.krishe.rental.features.trips.ui.models

data class PolygonLatLng(
    val lat: Double,
    val lon: Double
)
