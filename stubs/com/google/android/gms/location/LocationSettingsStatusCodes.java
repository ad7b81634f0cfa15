// Stand-in for the fused location provider (com.google.android.gms.location): a device; positions come from
// Android's LocationManager (which Robolectric shadows: tests set them there) or from setMockLocation; not the real library.
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {}
}
