package app.remote2

import com.google.android.gms.maps.model.LatLng

interface LatLngInterpolator {
    /**
     * Returns an interpolated coordinate, given two source coordinates and
     * a fraction along the linear path between them.
     *
     * @param fraction  Float between 0 and 1 inclusive, representing the proportion of the distance along the
     * path between the two points, to move. A value of 0 will result in `LatLng a` being
     * returned, as no movement has occurred. A value of 1 will result in `LatLng b`
     * being returned, as the interpolator will have moved the point to its destination.
     * @param a         The starting point.
     * @param b         The end point.
     * @return a LatLng which lies the given fraction of the path between the start and end
     * points.
     */
    fun interpolate(
        fraction: Float, a: LatLng,
        b: LatLng
    ): LatLng

    class LinearInterpolator : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            // Latitude is interpolated plainly; for example a=10, b=20, fraction=0.5 gives 15.
            val lat = (b.latitude - a.latitude) * fraction + a.latitude
            var lngDelta = b.longitude - a.longitude

            // Take the shortest path across the 180th meridian.
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360
            }
            // The result may lie outside -180..180; LatLng wraps it back into range.
            val lng = lngDelta * fraction + a.longitude
            return LatLng(lat, lng)
        }
    }
}
