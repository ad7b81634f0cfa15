/*
 * Returns the view model's fully qualified class name as a string constant, read by
 * ModifyRentalTractorViewModelKey.
 */
package com.caltalio.krishe.rental.features.modify_tractor.ui;

public final class ModifyRentalTractorViewModelClassName {
  public static String getViewModelClassName() {
    return "com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorViewModel";
  }
}
