/*
 * Lets the activity component inject fields into GeofenceAlertsActivity.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list;

public interface GeofenceAlertsInjector {
    void injectGeofenceAlertsActivity(GeofenceAlertsActivity geofenceAlertsActivity);
}
