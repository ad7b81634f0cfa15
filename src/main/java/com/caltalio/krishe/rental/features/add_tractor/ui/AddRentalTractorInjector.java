/*
 * Component contract the activity base casts to in order to inject.
 */
package com.caltalio.krishe.rental.features.add_tractor.ui;

public interface AddRentalTractorInjector
{
    void injectAddRentalTractorActivity(AddRentalTractorActivity addRentalTractorActivity);
}
