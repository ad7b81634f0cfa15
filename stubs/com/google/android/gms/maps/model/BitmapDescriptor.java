// Stand-in for Google Maps (com.google.android.gms.maps): keeps what is put on the map and draws nothing; not the real library.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** An icon image: a drawable resource, a bitmap, an asset/file path, or a default marker hue. */
public final class BitmapDescriptor {
    public final int resourceId;
    public final Bitmap bitmap;
    public final String path;
    public final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, String path, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.path = path;
        this.hue = hue;
    }

    @Override public String toString() {
        if (resourceId != 0) return "BitmapDescriptor{resource=" + resourceId + "}";
        if (bitmap != null) return "BitmapDescriptor{bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "}";
        if (path != null) return "BitmapDescriptor{path=" + path + "}";
        return "BitmapDescriptor{defaultMarker hue=" + hue + "}";
    }
}
