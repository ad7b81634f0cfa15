package com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding;

/**
 * Supplies the name of the over-speeding view model.
 */
public final class OverSpeedingViewModelName {
  // Fully qualified view model class name, used as its map key
  public static String getName() {
    // Must match the view model class name exactly, or its map lookup finds nothing.
    return "com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.OverSpeedingViewModel";
  }
}
