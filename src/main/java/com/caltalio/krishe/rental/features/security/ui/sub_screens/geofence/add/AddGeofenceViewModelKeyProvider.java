/*
 * Supplies the add-geofence view model's map key, its fully qualified class name. A null name
 * throws instead of being returned.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddGeofenceViewModelKeyProvider implements Provider<String> {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(AddGeofenceViewModelName.getName());
  }

  @Override
  public String get() {
    return key();
  }
}
