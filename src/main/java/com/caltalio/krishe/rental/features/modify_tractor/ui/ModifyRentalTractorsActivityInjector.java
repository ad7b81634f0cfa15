/*
 * Contract through which inject() in the Hilt base injects ModifyRentalTractorsActivity.
 */
package com.caltalio.krishe.rental.features.modify_tractor.ui;

public interface ModifyRentalTractorsActivityInjector {
  void injectModifyRentalTractorsActivity(ModifyRentalTractorsActivity injectedObject);
}
