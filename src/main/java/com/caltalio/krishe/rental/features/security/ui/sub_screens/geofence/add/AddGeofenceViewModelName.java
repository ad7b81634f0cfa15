package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add;

/**
 * Supplies the name of the add-geofence view model.
 */
public final class AddGeofenceViewModelName {
  // Fully qualified view model class name, used as its map key
  public static String getName() {
    // Must match the view model class name exactly, or its map lookup finds nothing.
    return "com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add.AddGeofenceViewModel";
  }
}
