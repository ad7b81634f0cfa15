// Stand-in for Google Maps (com.google.android.gms.maps): keeps what is put on the map and draws nothing; not the real library.
package com.google.android.gms.maps.model;

/** One element of a stroke pattern: Dash, Dot or Gap. */
public class PatternItem {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_DOT = 1;
    public static final int TYPE_GAP = 2;

    private final int type;
    private final Float length;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }

    public int getType() { return type; }

    public Float getLength() { return length; }

    @Override public String toString() { return "[PatternItem: type=" + type + " length=" + length + "]"; }

    @Override public boolean equals(Object o) {
        return o instanceof PatternItem && ((PatternItem) o).type == type
                && (length == null ? ((PatternItem) o).length == null : length.equals(((PatternItem) o).length));
    }

    @Override public int hashCode() { return type * 31 + (length == null ? 0 : length.hashCode()); }
}
