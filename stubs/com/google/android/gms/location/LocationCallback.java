// Stand-in for the fused location provider (com.google.android.gms.location): a device; positions come from
// Android's LocationManager (which Robolectric shadows: tests set them there) or from setMockLocation; not the real library.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}

    public void onLocationAvailability(LocationAvailability availability) {}
}
