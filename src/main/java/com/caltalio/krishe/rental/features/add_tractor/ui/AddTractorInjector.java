/*
 * Contract AddTractorActivityBase casts its component to before injecting the activity.
 */
package com.caltalio.krishe.rental.features.add_tractor.ui;

public interface AddTractorInjector
{
    public void injectAddTractorActivity(AddTractorActivity addTractorActivity);
}
