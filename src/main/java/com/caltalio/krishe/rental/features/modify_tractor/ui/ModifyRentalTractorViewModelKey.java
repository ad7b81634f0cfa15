package com.caltalio.krishe.rental.features.modify_tractor.ui;

import pi.b_2;

public final class ModifyRentalTractorViewModelKey implements fk.a {
  public static String getViewModelKey() {
    // The key is derived from the class name string, not from a class reference.
    return b_2.c(ModifyRentalTractorViewModelClassName.getViewModelClassName());
  }
}
