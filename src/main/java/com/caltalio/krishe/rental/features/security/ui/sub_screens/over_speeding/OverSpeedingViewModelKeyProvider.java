package com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding;

import pi.b_2;

/**
 * Exposes the key under which the over-speeding view model is registered.
 */
public final class OverSpeedingViewModelKeyProvider implements fk.a {
  public static String getKey() {
    // The key is derived from the class name, so renaming that class means updating the name
    // string.
    return b_2.c(OverSpeedingViewModelName.getName());
  }
}
