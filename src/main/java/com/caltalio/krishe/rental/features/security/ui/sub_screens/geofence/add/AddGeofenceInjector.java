/*
 * Entry point the activity component exposes so AddGeofenceActivityBase can inject its subclass.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add;

public interface AddGeofenceInjector {
    void injectAddGeofenceActivity(AddGeofenceActivity addGeofenceActivity);
}
