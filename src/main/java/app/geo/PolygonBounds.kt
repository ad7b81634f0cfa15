/*
 * Computes the smallest and largest latitude and longitude of a point list once at construction,
 * then tests whether two such boxes overlap.
 */
package app.geo

import com.google.android.gms.maps.model.LatLng

// region PolygonBounds (broad-phase)
/** Axis-aligned bounding box. Used to skip edge tests when boxes don't overlap. */
internal class PolygonBounds(points: List<LatLng>) {
    private val minLat: Double
    private val maxLat: Double
    private val minLng: Double
    private val maxLng: Double

    /**
     * Starting extremes at MAX_VALUE and -MAX_VALUE mean an empty list yields an inverted box,
     * which intersects returns false against.
     */
    init {
        var lowestLat = Double.MAX_VALUE
        var highestLat = -Double.MAX_VALUE
        var lowestLng = Double.MAX_VALUE
        var highestLng = -Double.MAX_VALUE
        for (p in points) {
            if (p.latitude  < lowestLat) lowestLat = p.latitude
            if (p.latitude  > highestLat) highestLat = p.latitude
            if (p.longitude < lowestLng) lowestLng = p.longitude
            if (p.longitude > highestLng) highestLng = p.longitude
        }
        minLat = lowestLat; maxLat = highestLat; minLng = lowestLng; maxLng = highestLng
    }

    /**
     * Comparisons are inclusive, so boxes that only touch count as overlapping, e.g. maxLng 10
     * against minLng 10 gives true.
     */
    fun intersects(bounds: PolygonBounds): Boolean =
        minLng <= bounds.maxLng && maxLng >= bounds.minLng &&
                minLat <= bounds.maxLat && maxLat >= bounds.minLat
}
