/*
 * Provides the CurfewAlertsViewModel class name as a String key, either statically or through the
 * Provider interface, and throws if the name is null.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CurfewAlertsViewModelMapKey implements Provider<String> {

  public static String key() {
    return Preconditions.checkNotNullFromProvides(CurfewAlertsViewModelName.getViewModelClassName());
  }

  @Override
  public String get() {
    return key();
  }
}
