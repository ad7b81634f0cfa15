package geometry

import com.google.android.gms.maps.model.LatLng

/**
 * Whether a point lies inside a polygon (ray casting on latitude/longitude; the polygon is closed
 * implicitly). geodesic is accepted for the callers' form; edges are taken as straight lines in
 * the plane of degrees, which is what small farm patches need.
 */
object PolygonContainment {
    fun containsLocation(point: LatLng, polygon: List<LatLng>, geodesic: Boolean): Boolean {
        if (polygon.size < 3) return false
        var inside = false
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val pi = polygon[i]
            val pj = polygon[j]
            if ((pi.latitude > point.latitude) != (pj.latitude > point.latitude) &&
                point.longitude < (pj.longitude - pi.longitude) * (point.latitude - pi.latitude) /
                (pj.latitude - pi.latitude) + pi.longitude
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }
}
