/*
 * Returns the alerts view model's fully qualified class name as its map key. The precondition
 * throws if that name is null.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeofenceAlertsViewModelKeyProvider implements Provider<String> {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(GeofenceAlertsViewModelName.getName());
  }

  @Override
  public String get() {
    return key();
  }
}
