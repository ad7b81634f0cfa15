package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list;

import fk.a;

/**
 * Exposes the key under which the geofence alerts view model is registered.
 */
public final class GeofenceAlertsViewModelKeyProvider implements a {
  public static String getKey() {
    // The key is derived from the class name, so renaming that class means updating the name
    // string.
    return pi.b_2.c(GeofenceAlertsViewModelName.getName());
  }
}
