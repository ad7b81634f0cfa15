// Stand-in for the fused location provider (com.google.android.gms.location): a device; positions come from
// Android's LocationManager (which Robolectric shadows: tests set them there) or from setMockLocation; not the real library.
package com.google.android.gms.location;

public final class LocationSettingsStates {
    private final boolean gpsUsable;
    private final boolean networkUsable;

    public LocationSettingsStates(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }

    public boolean isGpsUsable() { return gpsUsable; }
    public boolean isGpsPresent() { return true; }
    public boolean isNetworkLocationUsable() { return networkUsable; }
    public boolean isNetworkLocationPresent() { return true; }
    public boolean isLocationUsable() { return gpsUsable || networkUsable; }
    public boolean isLocationPresent() { return true; }
    public boolean isBleUsable() { return false; }
    public boolean isBlePresent() { return false; }
}
