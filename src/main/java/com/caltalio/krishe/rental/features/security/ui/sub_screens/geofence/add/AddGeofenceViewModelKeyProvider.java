package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add;

import fk.a;

import pi.b_2;

/**
 * Exposes the key under which the add-geofence view model is registered.
 */
public final class AddGeofenceViewModelKeyProvider implements a {
  public static String getKey() {
    // The key is derived from the class name, so renaming that class means updating the name
    // string.
    return b_2.c(AddGeofenceViewModelName.getName());
  }
}
