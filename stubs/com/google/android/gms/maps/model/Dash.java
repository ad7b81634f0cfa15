// Stand-in for Google Maps (com.google.android.gms.maps): keeps what is put on the map and draws nothing; not the real library.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        super(TYPE_DASH, Math.max(length, 0f));
        this.length = Math.max(length, 0f);
    }
}
