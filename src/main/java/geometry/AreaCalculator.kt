package geometry

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.sin

/**
 * Area of a closed path on the earth's surface, in square metres (spherical excess over a sphere
 * of the earth's mean radius; the path is closed implicitly).
 */
object AreaCalculator {
    private const val EARTH_RADIUS = 6371009.0

    fun computeArea(path: List<LatLng>): Double {
        if (path.size < 3) return 0.0
        var total = 0.0
        for (i in path.indices) {
            val p1 = path[i]
            val p2 = path[(i + 1) % path.size]
            total += Math.toRadians(p2.longitude - p1.longitude) *
                    (2 + sin(Math.toRadians(p1.latitude)) + sin(Math.toRadians(p2.latitude)))
        }
        return abs(total * EARTH_RADIUS * EARTH_RADIUS / 2.0)
    }

}
