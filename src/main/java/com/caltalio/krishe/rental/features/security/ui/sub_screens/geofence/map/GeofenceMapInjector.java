/*
 * Injection entry point for GeofenceMapActivity, reached from
 * GeofenceMapActivityBase.injectActivity.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.map;

public interface GeofenceMapInjector {
    void injectGeofenceMapActivity(GeofenceMapActivity geofenceMapActivity);
}
