package com.caltalio.krishe.rental.features.security.ui;

import providers.MapKeyProvider;

import keys.KeyFormatter;

public final class SecurityViewModelMapKey implements MapKeyProvider {

  /**
   * Key under which the view model is registered; depends on the class name string staying in
   * sync.
   */
  public static String getViewModelKey() {
    return KeyFormatter.format(SecurityViewModelName.getViewModelClassName());
  }
}
