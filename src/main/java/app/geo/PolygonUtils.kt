package app.geo

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

// region constant

private const val EARTH_RADIUS_METERS = 6_371_000.0

// endregion

// ─────────────────────────────────────────────────────────────────────────────
// region Public extension functions

/**
 * Returns `true` if any pair of edges in this polygon cross each other.
 * A valid simple polygon (no self-intersections) always returns `false`.
 */
fun List<LatLng>.selfIntersects(): Boolean {
    // This compares every pair of edges, O(n²), including pairs that share a vertex; those are not
    // counted because only proper crossings return true.
    val edges = edgesOf(this)
    for (i in edges.indices) {
        for (j in i + 1 until edges.size) {
            if (segmentsIntersect(
                    edges[i][0], edges[i][1],
                    edges[j][0], edges[j][1]
                )
            ) {
                return true
            }
        }
    }
    return false
}

suspend fun List<LatLng>.splitPolygon(
    p1: LatLng,
    p2: LatLng
): Pair<List<LatLng>, List<LatLng>>? {

    // Index of every corner, looked up by its position
    val cornerIndices = this.withIndex().associate { it.value to it.index }

    val index1 = cornerIndices[p1]
    val index2 = cornerIndices[p2]
    if(index1!=null&&index2!=null){


        val cornerCount = this.size
        val (lo, hi) = if (index1 < index2) index1 to index2 else index2 to index1

        val middlePoly = mutableListOf<LatLng>()
        var k: Int = index1
        val nullableP1:LatLng=p1
        val nullableP2:LatLng=p2
        val corners1 = listOf(nullableP1,nullableP2)
        // This is the dividing line between the two corners, filled with points about 20 cm apart
        // and rounded to 7 decimals.
        val splittedPath =densifyPath(corners1)
        // This walks forward, wrapping around, from index1 through index2. For example, with 6
        // corners, index1=4 and index2=1, it visits 4, 5, 0, 1.
        while (k != (index2 + 1) % cornerCount) {
            middlePoly.add(this[k])
            k = (k + 1) % cornerCount
        }
        k = index2
        val shortPoly = mutableListOf<LatLng>()
        // This walks forward from index2 back through index1, so the two pieces share only the
        // corners at p1 and p2.
        while (k != (index1 + 1) % cornerCount) {
            shortPoly.add(this[k])
            k = (k + 1) % cornerCount
        }

        val densifiedPolygon1 = middlePoly
        val densifiedPolygon2 = shortPoly
        // The first piece ends at p2, so it returns along the dividing line from p2 to p1. The
        // second piece ends at p1 and follows the line from p1 to p2.
        densifiedPolygon1.addAll(splittedPath.reversed())

        densifiedPolygon2.addAll(splittedPath)
        Log.e("split03", "")

        // 加入原始起点
        densifiedPolygon1.add(this[index1])
        densifiedPolygon2.add(this[index2]) // 加入原始终点

        return densifiedPolygon1 to densifiedPolygon2

    }
    return null
}

// endregion

// ─────────────────────────────────────────────────────────────────────────────
// region Public top-level functions

/**
 * Densifies a list of [LatLng] by inserting intermediate points between each pair
 * so that no two adjacent points are farther apart than approximately 20 cm.
 *
 * @param points   The input polygon (or polyline) vertices.
 * @param withoutRounding  If false, every resulting point is rounded with [roundLatLng].
 * @return A denser list of [LatLng] points.
 */
fun densifyPath(points: List<LatLng>, withoutRounding: Boolean = false): List<LatLng> {
    val MAX_GAP_METERS = 0.2

    val result = mutableListOf<LatLng>()
    // A single point gives no segments, and that point alone is returned. An empty list throws at
    // last().
    for (i in 0 until points.size - 1) {
        val a = points[i]
        val b = points[i + 1]
        result.add(a)
        val gapMeters = distanceMeters(a, b)
        // There is at least one segment, so equal points add nothing in between. For example, a 1
        // m gap becomes 5 segments, which adds 4 interior points.
        val segments = max(1, ceil(gapMeters / MAX_GAP_METERS).toInt())
        // The interpolation is linear in degrees, not along the great circle; over 20 cm spacing
        // the difference is negligible.
        val latStep = (b.latitude - a.latitude) / segments
        val lngStep = (b.longitude - a.longitude) / segments
        for (s in 1 until segments) {
            val lat = a.latitude + s * latStep
            val lng = a.longitude + s * lngStep
            result.add(LatLng(lat, lng))
        }
    }
    result.add(points.last())
    return if (withoutRounding) result else result.map(::roundLatLng)
}

fun distanceMeters(a: LatLng, b: LatLng): Double {
    val R      = 6_371_000.0
    val dLat   = Math.toRadians(b.latitude  - a.latitude)
    val dLng   = Math.toRadians(b.longitude - a.longitude)
    val sinDLat = sin(dLat / 2)
    val sinDLng = sin(dLng / 2)
    val hav    = sinDLat * sinDLat +
            cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sinDLng * sinDLng
    // atan2 is used with sqrt(1 - hav) to keep the result stable for nearly identical points.
    return R * 2 * atan2(sqrt(hav), sqrt(1 - hav))
}

/**
 * Haversine distance between two points in kilometres.
 */
fun haversineKm(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
    val dLat    = Math.toRadians(latitude2 - latitude1)
    val dLng    = Math.toRadians(longitude2 - longitude1)
    val sinDLat = sin(dLat / 2)
    val sinDLng = sin(dLng / 2)
    val hav     = sinDLat * sinDLat +
            cos(Math.toRadians(latitude1)) * cos(Math.toRadians(latitude2)) * sinDLng * sinDLng
    return 2 * atan2(sqrt(hav), sqrt(1 - hav)) * 6371.0
}

/**
 * Returns `true` if [point] lies inside [polygonPoints] using the ray-casting algorithm.
 */
fun containsPoint(point: LatLng, polygonPoints: List<LatLng>): Boolean {
    var result = false
    // Latitude is treated as x and longitude as y. The test is planar and does not handle the
    // antimeridian.
    val x = point.latitude
    val y = point.longitude
    var j = polygonPoints.size - 1
    for (i in polygonPoints.indices) {
        val xi = polygonPoints[i].latitude
        val yi = polygonPoints[i].longitude
        val xj = polygonPoints[j].latitude
        val yj = polygonPoints[j].longitude
        // Using a strict > on one side and the half-open check means a vertex lying on the ray is
        // counted only once. The division is never by zero, because yi != yj is guaranteed when
        // the first condition holds.
        if (((yi > y) != (yj > y)) && (x < (xj - xi) * (y - yi) / (yj - yi) + xi)) {
            result = !result
        }
        j = i
    }
    return result
}

/**
 * Returns `true` if [point] is inside any polygon in [polygons]
 * other than [polygonOriginal] itself.
 */
fun containedInOther(point: LatLng, polygons: List<Polygon>, polygonOriginal: Polygon): Boolean {
    for (polygon in polygons) {
        if (polygonOriginal == polygon) continue
        if (containsPoint(point, polygon.points)) return true
    }
    return false
}

/**
 * Returns `true` if any segment between consecutive [polygonVertices] lies within
 * [distanceMeters] of [point]. The closing edge from the last vertex back to the first
 * is not checked; distances are compared in degrees.
 */
fun withinDistanceOf(point: LatLng, polygonVertices: List<LatLng>, distanceMeters: Double): Boolean {
    // This converts metres to degrees of arc along a great circle; for example, 10 m is about
    // 0.00009°. Longitude degrees shrink with latitude, so east–west reach comes out larger than
    // the nominal distance.
    val thresholdDeg = Math.toDegrees(distanceMeters / EARTH_RADIUS_METERS)
    for (i in 0 until polygonVertices.size - 1) {
        val (ax, ay) = polygonVertices[i].latitude to polygonVertices[i].longitude
        val (bx, by) = polygonVertices[i + 1].latitude to polygonVertices[i + 1].longitude
        val d = pointToSegmentDistance(point.latitude, point.longitude, ax, ay, bx, by)
        if (d <= thresholdDeg) return true
    }
    return false
}

/**
 * Returns `true` if the two polygons overlap.
 *
 * Strategy (fastest-first):
 *  1. Bounding-box check  — rejects pairs whose boxes don't overlap.
 *  2. Edge intersection   — only runs if bounding boxes overlap; any crossing counts as an
 *                           overlap.
 *  3. Containment         — a vertex of either polygon lying inside the other counts as an
 *                           overlap.
 */
fun polygonsOverlap(polygon1: List<LatLng>, polygon2: List<LatLng>): Boolean {
    // Step 1 — bounding-box early exit (cheap, eliminates most pairs)
    val box1 = PolygonBounds(polygon1)
    val box2 = PolygonBounds(polygon2)
    if (!box1.intersects(box2)) return false

    // Step 2 — edge-intersection check with inline early return
    for (e1 in edgesOf(polygon1)) {
        for (e2 in edgesOf(polygon2)) {
            if (segmentsIntersect(e1[0], e1[1], e2[0], e2[1])) {
                return true
            }
        }
    }

    // Step 3 — no edges cross, so check whether one polygon lies inside the other
    val p1InsideP2 = polygon1.any { containsPoint(it, polygon2) }
    val p2InsideP1 = polygon2.any { containsPoint(it, polygon1) }
    if (p1InsideP2 || p2InsideP1) return true

    return false
}

/**
 * Returns `true` if [currentPolygon] overlaps any polygon in [polygons] other than [polygonOriginal].
 */
fun overlapsOthers(
    polygons: List<Polygon>,
    currentPolygon: List<LatLng>,
    polygonOriginal: Polygon,
): Boolean {
    for (other in polygons) {
        if (polygonOriginal == other) continue
        if (polygonsOverlap(other.points, currentPolygon)) return true
    }
    return false
}

/**
 * Among the polygons with an edge within [distanceMeters] of [point], finds the one whose
 * nearest vertex is closest to [point].
 *
 * @return The nearest matching polygon, or null if none is found within range.
 */
fun findPolygonNear(
    polygons: List<Polygon>,
    point: LatLng,
    distanceMeters: Double,
): Polygon? {
    var minDistKm = Double.MAX_VALUE
    var best: Polygon? = null

    for (polygon in polygons) {
        val nearestVertexKm = polygon.points.minOfOrNull { greatCircleKm(point, it) } ?: Double.MAX_VALUE
        // This rejects polygons whose nearest vertex is no closer than the current best before the
        // edge test runs. The negated form also skips a NaN distance.
        if (!(nearestVertexKm < minDistKm)) continue
        if (withinDistanceOf(point, polygon.points, distanceMeters)) {
            minDistKm = nearestVertexKm
            best = polygon
        }
    }
    return best
}

/**
 * For each point in [listA], finds the nearest point in [listB] and returns the list of nearest
 * points.
 */
fun nearestPoints(listA: MutableList<LatLng>, listB: MutableList<LatLng>): MutableList<LatLng> {
    val nearestPointsList = mutableListOf<LatLng>()
    for (pointInListA in listA) {
        var minDistance = Double.MAX_VALUE
        var pointWithClosestDistance:LatLng? = null
        for (pointInListB in listB) {
            val distance = haversineKm(pointInListA.latitude, pointInListA.longitude, pointInListB.latitude, pointInListB.longitude)
            if (distance< minDistance){
                minDistance = distance
                pointWithClosestDistance = pointInListB
            }
        }
        // If listB is empty, nothing is added, so the result can be shorter than listA.
        if (pointWithClosestDistance != null) {
            nearestPointsList.add(pointWithClosestDistance)
        }
    }
    return nearestPointsList
}


/**
 * Haversine distance between [a] and [b] in kilometres.
 * Used as the cheap pre-filter before the expensive [withinDistanceOf] edge test.
 */
fun greatCircleKm(a: LatLng, b: LatLng): Double {
    val lat1 = Math.toRadians(a.latitude)
    val lon1 = Math.toRadians(a.longitude)
    val lat2 = Math.toRadians(b.latitude)
    val lon2 = Math.toRadians(b.longitude)
    val h = sin((lat2 - lat1) / 2).pow(2) +
            cos(lat1) * cos(lat2) * sin((lon2 - lon1) / 2).pow(2)
    return 2 * atan2(sqrt(h), sqrt(1 - h)) * 6371.0
}

/**
 * Rounds both coordinates of [latLng] to at most 7 decimal places (US locale formatting).
 */
fun roundLatLng(latLng: LatLng): LatLng {
    val formatter = DecimalFormat("#.#######", DecimalFormatSymbols(Locale("en", "US")))
    val lat = formatter.format(latLng.latitude).toDouble()
    val lng = formatter.format(latLng.longitude).toDouble()
    return LatLng(lat, lng)
}
// endregion

// ─────────────────────────────────────────────────────────────────────────────
// region Private helpers

private fun crossProduct(a: LatLng, b: LatLng, c: LatLng): Double =
    (b.longitude - a.longitude) * (c.latitude - a.latitude) -
            (b.latitude  - a.latitude) * (c.longitude - a.longitude)

/**
 * Returns true if segment [p1]–[p2] and segment [q1]–[q2] properly cross each other.
 */
private fun segmentsIntersect(p1: LatLng, p2: LatLng, q1: LatLng, q2: LatLng): Boolean {
    val d1 = crossProduct(q1, q2, p1)
    val d2 = crossProduct(q1, q2, p2)
    val d3 = crossProduct(p1, p2, q1)
    val d4 = crossProduct(p1, p2, q2)
    val xCross = (d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)
    val yCross = (d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0)
    return xCross && yCross
}

/**
 * Perpendicular-foot approach: projects the point onto the segment and measures
 * distance to the clamped projection.
 */
fun pointToSegmentDistance(
    pointX: Double, pointY: Double,
    segAx: Double, segAy: Double,
    segBx: Double, segBy: Double,
): Double {
    val abx = segBx - segAx
    val aby = segBy - segAy
    val apx = pointX - segAx
    val apy = pointY - segAy
    // A zero-length segment gives t = -1, which clamps to point A and avoids dividing by zero.
    val t   = if (abx * abx + aby * aby == 0.0) -1.0 else (apx * abx + apy * aby) / (abx * abx + aby * aby)
    val (cx, cy) = when {
        t < 0    -> segAx to segAy
        t > 1    -> segBx to segBy
        else     -> segAx + t * abx to segAy + t * aby
    }
    val dx = pointX - cx
    val dy = pointY - cy
    return sqrt(dx * dx + dy * dy)
}

/**
 * Returns a list of consecutive vertex pairs (edges) for this polygon,
 * including the closing edge from last vertex back to first.
 */
private fun edgesOf(polygon: List<LatLng>): List<List<LatLng>> =
    buildList {
        for (i in 0 until polygon.size - 1) {
            add(listOf(polygon[i], polygon[i + 1]))
        }
        // Closing edge: last vertex back to first
        add(listOf(polygon[polygon.size - 1], polygon[0]))
    }

// endregion
