// Stand-in for the fused location provider (com.google.android.gms.location): a device; positions come from
// Android's LocationManager (which Robolectric shadows: tests set them there) or from setMockLocation; not the real library.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {
    private final List<LocationRequest> requests;
    private final boolean alwaysShow;
    private final boolean needBle;

    private LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        this.requests = Collections.unmodifiableList(requests);
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }

    public List<LocationRequest> getLocationRequests() { return requests; }
    public boolean isAlwaysShow() { return alwaysShow; }
    public boolean isNeedBle() { return needBle; }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();
        private boolean alwaysShow;
        private boolean needBle;

        public Builder addLocationRequest(LocationRequest request) { if (request != null) requests.add(request); return this; }
        public Builder addAllLocationRequests(java.util.Collection<LocationRequest> all) { for (LocationRequest r : all) addLocationRequest(r); return this; }
        public Builder setAlwaysShow(boolean show) { alwaysShow = show; return this; }
        public Builder setNeedBle(boolean needBle) { this.needBle = needBle; return this; }
        public LocationSettingsRequest build() { return new LocationSettingsRequest(new ArrayList<>(requests), alwaysShow, needBle); }
    }
}
