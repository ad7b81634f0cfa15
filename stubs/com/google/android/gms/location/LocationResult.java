// Stand-in for the fused location provider (com.google.android.gms.location): a device; positions come from
// Android's LocationManager (which Robolectric shadows: tests set them there) or from setMockLocation; not the real library.
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A batch of positions, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) { this.locations = Collections.unmodifiableList(new ArrayList<>(locations)); }

    public static LocationResult create(List<Location> locations) { return new LocationResult(locations == null ? Collections.emptyList() : locations); }

    static final String EXTRA = "com.google.android.gms.location.EXTRA_LOCATION_RESULT";

    /** Whether a PendingIntent delivery carries a result (put there with the locations under EXTRA). */
    public static boolean hasResult(android.content.Intent intent) { return intent != null && intent.hasExtra(EXTRA); }

    public static LocationResult extractResult(android.content.Intent intent) {
        if (!hasResult(intent)) return null;
        ArrayList<Location> list = intent.getParcelableArrayListExtra(EXTRA);
        return create(list);
    }

    public List<Location> getLocations() { return locations; }

    public Location getLastLocation() { return locations.isEmpty() ? null : locations.get(locations.size() - 1); }

    @Override public String toString() { return "LocationResult" + locations; }
}
