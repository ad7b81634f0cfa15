/*
 * Provides the over-speeding view model's fully qualified class name as its map key. It throws
 * rather than return null.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverSpeedingViewModelKeyProvider implements Provider<String> {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(OverSpeedingViewModelName.getName());
  }

  @Override
  public String get() {
    return key();
  }
}
