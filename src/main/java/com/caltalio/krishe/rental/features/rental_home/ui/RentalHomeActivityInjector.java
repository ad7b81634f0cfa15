/*
 * Declares the entry point that RentalHomeActivityBase.inject() uses to populate
 * RentalHomeActivity.
 */
package com.caltalio.krishe.rental.features.rental_home.ui;

public interface RentalHomeActivityInjector {
  void injectRentalHomeActivity(RentalHomeActivity rentalHomeActivity);
}
