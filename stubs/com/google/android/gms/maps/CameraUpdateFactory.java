// Stand-in for Google Maps (com.google.android.gms.maps): keeps what is put on the map and draws nothing; not the real library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate zoomIn() { return zoomBy(1f); }

    public static CameraUpdate zoomOut() { return zoomBy(-1f); }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing));
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate((c, w, h) -> {
            double worldPx = 256.0 * Math.pow(2, c.zoom);
            double x = lngToX(c.target.longitude) * worldPx + xPixel;
            double y = latToY(c.target.latitude) * worldPx + yPixel;
            return new CameraPosition(new LatLng(yToLat(y / worldPx), xToLng(x / worldPx)), c.zoom, c.tilt, c.bearing);
        });
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((c, w, h) -> cameraPosition);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    /** Centres the bounds and picks the largest zoom that shows them inside the map less the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> fit(bounds, w - 2 * padding, h - 2 * padding));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((c, w, h) -> fit(bounds, width - 2 * padding, height - 2 * padding));
    }

    private static CameraPosition fit(LatLngBounds b, int w, int h) {
        double dx = lngToX(b.northeast.longitude) - lngToX(b.southwest.longitude);
        if (dx < 0) dx += 1.0;
        double dy = latToY(b.southwest.latitude) - latToY(b.northeast.latitude);
        double zx = dx <= 0 ? 21 : log2(Math.max(w, 1) / (256.0 * dx));
        double zy = dy <= 0 ? 21 : log2(Math.max(h, 1) / (256.0 * dy));
        float zoom = (float) Math.max(2.0, Math.min(21.0, Math.min(zx, zy)));
        return new CameraPosition(b.getCenter(), zoom, 0f, 0f);
    }

    private static double log2(double v) { return Math.log(v) / Math.log(2); }

    static double lngToX(double lng) { return (lng + 180.0) / 360.0; }

    static double xToLng(double x) { return x * 360.0 - 180.0; }

    static double latToY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double yToLat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
