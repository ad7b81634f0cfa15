/*
 * Splits a drawn map polygon into two pieces along a chord between two of its vertices, and can
 * undo those splits in reverse order. split checks four things before changing the map: both
 * endpoints are vertices, the chord's great-circle midpoint lies inside, neither piece
 * self-intersects, and both pieces are larger than AppConstants.geofenceRadius. If all pass, it
 * swaps the drawn polygon for two styled pieces on the main dispatcher. Pieces live in
 * splitPolygonMap under numbered slots. splitStack and removedPolygons are pushed together on each
 * split, so undo pops them as a pair.
 */
package com.caltalio.krishe.rental.features.trips.ui

import android.content.SharedPreferences
import android.util.Log
import app.geo.containsPoint
import app.geo.roundLatLng
import app.geo.selfIntersects
import app.geo.splitPolygon
import app.remote2.AppConstants
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import geometry.AreaCalculator
import geometry.PolygonContainment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.Locale
import java.util.Stack
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class SplitPolygon(circleIcon: BitmapDescriptor, sharedPreferences: SharedPreferences) {

    val maxSplits = 5
    /**
     * splitCount starts at 1, so with maxSplits at 5 four splits succeed before this becomes true.
     * Each undo lowers the count again.
     */
    val isLimitReached: Boolean
        get() = splitCount >= maxSplits
    /**
     * Indexed by slot number through copyPolygonStyle. The seven entries cover indices 0 to 6, and
     * slot numbers stay between 1 and maxSplits.
     */
    private val circleColors = arrayOf(
        2678762154,
        2676014585,
        2672725293,
        2678079291,
        2683547254,
        2680910583,
        2678762154
    )

    private var splitCount = 1
    private val removedPolygons = Stack<Polygon>()
    /**
     * Each pair is (slot that got the first piece, slot of the second piece). The second is the
     * value of splitCount after that split's increment.
     */
    private val splitStack = Stack<Pair<Int, Int>>()
    private val splitPolygonMap = HashMap<Int, Polygon>()

    enum class SplitResult {
        SUCCESS,
        SPLIT_TOO_SMALL,
        INVALID_SPLIT,
        LIMIT_REACHED,
        ERROR
    }

    /**
     * A fresh list of the current pieces, in the hash map's iteration order rather than split
     * order.
     */
    fun getPolygons(): ArrayList<Polygon> {
        return ArrayList(splitPolygonMap.values)
    }

    /**
     * Removes the pieces from the map only. The slot map and both stacks keep their entries.
     */
    fun clearPolygons() {
        for ((_, p) in splitPolygonMap) {
            p.remove()
        }
    }

    /**
     * A polygon holding both points is returned at once. Otherwise the last polygon in iteration
     * that holds either point is returned, or null when none holds either.
     */
    fun find(a: LatLng, b: LatLng): Polygon? {
        var selectedPolygon: Polygon? = null
        for ((_, p) in splitPolygonMap) {
            if (PolygonContainment.containsLocation(a, p.points, false) &&
                PolygonContainment.containsLocation(b, p.points, false)
            ) {
                selectedPolygon = p
                break
            } else if (PolygonContainment.containsLocation(a, p.points, false) ||
                PolygonContainment.containsLocation(b, p.points, false)
            ) {
                selectedPolygon = p
            }
        }
        return selectedPolygon
    }

    /**
     * Only the fill comes from circleColors, chosen by slot. Stroke settings are copied from a,
     * and every piece is drawn at zIndex 14.
     */
    private fun copyPolygonStyle(c: Polygon, a: Polygon, index: Int) {
        c.fillColor = circleColors[index].toInt()
        c.strokeColor = a.strokeColor
        c.strokePattern = a.strokePattern
        c.strokeWidth = a.strokeWidth
        c.strokeJointType = a.strokeJointType
        c.zIndex = 14.0f
    }

    // split a polygon
    suspend fun split(
        polygon: Polygon,
        map: GoogleMap,
        a: LatLng,
        b: LatLng
    ): SplitResult {
        // Returns LIMIT_REACHED before reading any points, so no geometry work runs once the cap
        // is reached.
        return if (splitCount >= maxSplits)
            SplitResult.LIMIT_REACHED
        else {

            val subpolygonA = ArrayList<LatLng>()
            val subpolygonB = ArrayList<LatLng>()

            // Polygon properties are read and the map is changed only inside Dispatchers.Main
            // blocks. The checks between those blocks run on the caller's dispatcher.
            val points = withContext(Dispatchers.Main) { ArrayList(polygon.points) }
            var index1 = -1
            var index2 = -1
            // a and b must equal vertices exactly under LatLng equality. Because of the else-if, a
            // == b leaves index2 at -1, which gives INVALID_SPLIT.
            for (i in points.withIndex()) {
                if (i.value == a)
                    index1 = i.index
                else if (i.value == b)
                    index2 = i.index
            }

            if (index1 == -1 || index2 == -1) {
                Log.e("asdf", "invalid index. index1: $index1 index2: $index2")
                return SplitResult.INVALID_SPLIT
            } else {

                //polygon A. start from index 1 to index 2
                Log.e("split1", "")
                val polygonA = points.splitPolygon(a, b)
                subpolygonA.addAll(polygonA!!.first)
                subpolygonB.addAll(polygonA.second)

                val con = computeMidpoint(a, b)

                Log.e("split2", "")

                if (!containsPoint(con, points))
                    return SplitResult.INVALID_SPLIT

                Log.e("split22", "")

                if (subpolygonA.selfIntersects() || subpolygonB.selfIntersects())
                    return SplitResult.INVALID_SPLIT

                Log.e("split23", "")

                val areaSubPolygonA = calculateArea(subpolygonA)
                val areaSubPolygonB = calculateArea(subpolygonB)

                // Both areas were rounded to two decimals first, and a piece exactly equal to the
                // threshold counts as too small. The threshold is the value makeDaySummaryCall
                // stores from inapp_area_correction_min_patch_area.
                return if (areaSubPolygonA <= AppConstants.geofenceRadius || areaSubPolygonB <= AppConstants.geofenceRadius)
                    SplitResult.SPLIT_TOO_SMALL
                else {

                    withContext(Dispatchers.Main) {
                        var splitNo = splitCount

                        // The first piece takes over the slot of a held piece that contains both
                        // endpoints. When none does, splitNo stays at the current splitCount.
                        for ((i, p) in splitPolygonMap) {
                            if (PolygonContainment.containsLocation(a, p.points, false) &&
                                PolygonContainment.containsLocation(b, p.points, false)
                            ) {
                                splitNo = i
                                break
                            }
                        }

                        Log.e("split24", "")

                        // Adding the original polygon to the stack before splitting
                        removedPolygons.add(polygon)

                        // Removing the original polygon
                        polygon.remove()

                        // add new polygons
                        val polygon1 = map.addPolygon(PolygonOptions().addAll(subpolygonA))
                        val polygon2 = map.addPolygon(PolygonOptions().addAll(subpolygonB))

                        copyPolygonStyle(polygon1, polygon, splitNo)

                        splitPolygonMap[splitNo] = polygon1

                        // Example: a first split with an empty map puts the first piece in slot 1
                        // and raises splitCount to 2. It then puts the second piece in slot 2 and
                        // pushes (1, 2).
                        splitCount++

                        copyPolygonStyle(polygon2, polygon, splitCount)

                        splitPolygonMap[splitCount] = polygon2

                        // Pushing the new polygon index to the split stack
                        splitStack.add(Pair(splitNo, splitCount)) //second is splitCount (index of polygon2)

                    }

                    Log.e("split25", "")
                    SplitResult.SUCCESS
                }
            }
        }
    }



    // undo the split
    fun undo(map: GoogleMap): ArrayList<Polygon> {
        // Pops the newest pair and clears both of its slots, then lowers splitCount by one. The
        // replaced polygon is redrawn from its points into the first slot, using that slot's fill
        // and the first piece's stroke. With an empty stack it only returns the current pieces.
        if (splitStack.isNotEmpty()) {
            splitCount--
            // Remove the two split polygons
            val lastIndex = splitStack.pop()

            val firstPolygon = splitPolygonMap[lastIndex.first]!!
            firstPolygon.remove()

            val secondPolygon = splitPolygonMap[lastIndex.second]
            secondPolygon?.remove()

            splitPolygonMap.remove(lastIndex.first)
            splitPolygonMap.remove(lastIndex.second)

            // Re-add the original polygon to the map
            val polygon = removedPolygons.pop()

            val originalSplitPolygon = map.addPolygon(PolygonOptions().addAll(polygon.points))

            copyPolygonStyle(originalSplitPolygon, firstPolygon, lastIndex.first)

            splitPolygonMap[lastIndex.first] = originalSplitPolygon

        }
        return getPolygons()
    }

    private fun calculateArea(points: List<LatLng>): Double {
        val area =
            java.lang.String.format(Locale.ENGLISH, "%.2f", AreaCalculator.computeArea(points))
                .toDouble()
        return area
    }

    /**
     * Great-circle midpoint, computed in radians, converted back to degrees and passed through
     * roundLatLng. Example: (0, 0) and (0, 90) give Bx = 0, By = 1, latMid = 0 and lonMid = 45
     * degrees.
     */
    private fun computeMidpoint(a: LatLng, b: LatLng): LatLng {
        val dLon = (b.longitude - a.longitude).toRadians()
        val lat1 = a.latitude.toRadians()
        val lat2 = b.latitude.toRadians()
        val lon1 = a.longitude.toRadians()

        val Bx = cos(lat2) * cos(dLon)
        val By = cos(lat2) * sin(dLon)
        val latMid =
            atan2(sin(lat1) + sin(lat2), sqrt((cos(lat1) + Bx) * (cos(lat1) + Bx) + By * By))
        val lonMid = lon1 + atan2(By, cos(lat1) + Bx)

        val mid = LatLng(latMid.toDegrees(), lonMid.toDegrees())
        return roundLatLng(mid)
    }

    private fun Double.toRadians(): Double {
        return this * (PI / 180)
    }

    private fun Double.toDegrees(): Double {
        return this * (180 / PI)
    }

}
