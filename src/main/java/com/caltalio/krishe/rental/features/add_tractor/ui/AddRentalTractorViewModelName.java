/*
 * A literal class name, so it must be edited if the view model class moves.
 */
package com.caltalio.krishe.rental.features.add_tractor.ui;

public final class AddRentalTractorViewModelName
{
    public static String className() {
        return "com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel";
    }
}
