/*
 * Provides the SecurityViewModel class name as a String key, statically or through the Provider
 * interface, and throws if the name is null.
 */
package com.caltalio.krishe.rental.features.security.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityViewModelMapKey implements Provider<String> {

  public static String key() {
    return Preconditions.checkNotNullFromProvides(SecurityViewModelName.getViewModelClassName());
  }

  @Override
  public String get() {
    return key();
  }
}
