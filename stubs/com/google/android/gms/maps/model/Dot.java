// Stand-in for Google Maps (com.google.android.gms.maps): keeps what is put on the map and draws nothing; not the real library.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() { super(TYPE_DOT, null); }
}
