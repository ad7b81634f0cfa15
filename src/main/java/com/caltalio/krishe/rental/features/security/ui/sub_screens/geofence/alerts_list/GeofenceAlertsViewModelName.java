package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list;

/**
 * Supplies the name of the geofence alerts view model.
 */
public final class GeofenceAlertsViewModelName {
  // Fully qualified view model class name, used as its map key
  public static String getName() {
    // Must match the view model class name exactly, or its map lookup finds nothing.
    return "com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsViewModel";
  }
}
