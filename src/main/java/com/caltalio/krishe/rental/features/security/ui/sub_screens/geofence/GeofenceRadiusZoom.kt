package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence

import kotlin.math.ln

/**
 * Camera zoom that fits a geofence circle of the given radius (km) on screen.
 */
interface GeofenceRadiusZoom {
    companion object {
        fun zoomLevelForRadius(radiusKm: Double): Float {
            // Zoom 16 shows about 500 m across the circle; each zoom step halves or doubles that.
            val scale = radiusKm * 1000 / 500
            return (16 - ln(scale) / ln(2.0)).toFloat()
        }
    }
}
