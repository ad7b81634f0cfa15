// Stand-in for the fused location provider (com.google.android.gms.location): a device; positions come from
// Android's LocationManager (which Robolectric shadows: tests set them there) or from setMockLocation; not the real library.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private long maxWaitTime;
    private float smallestDisplacement;
    private int numUpdates = Integer.MAX_VALUE;

    public LocationRequest() {}

    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
    public LocationRequest setInterval(long millis) { interval = millis; if (fastestInterval > millis) fastestInterval = millis; return this; }
    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }
    public LocationRequest setMaxWaitTime(long millis) { maxWaitTime = millis; return this; }
    public LocationRequest setSmallestDisplacement(float meters) { smallestDisplacement = meters; return this; }
    public LocationRequest setNumUpdates(int numUpdates) { this.numUpdates = numUpdates; return this; }

    public int getPriority() { return priority; }
    public long getInterval() { return interval; }
    public long getFastestInterval() { return fastestInterval; }
    public long getMaxWaitTime() { return maxWaitTime; }
    public float getSmallestDisplacement() { return smallestDisplacement; }
    public int getNumUpdates() { return numUpdates; }

    /** The Builder form of newer releases. */
    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(int priority, long intervalMillis) { request.setPriority(priority).setInterval(intervalMillis); }
        public Builder(long intervalMillis) { request.setInterval(intervalMillis); }
        public Builder setPriority(int priority) { request.setPriority(priority); return this; }
        public Builder setMinUpdateIntervalMillis(long millis) { request.setFastestInterval(millis); return this; }
        public Builder setMaxUpdateDelayMillis(long millis) { request.setMaxWaitTime(millis); return this; }
        public Builder setMaxUpdates(int n) { request.setNumUpdates(n); return this; }
        public LocationRequest build() { return request; }
    }
}
