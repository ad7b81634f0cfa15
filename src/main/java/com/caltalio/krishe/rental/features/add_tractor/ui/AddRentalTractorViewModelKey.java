package com.caltalio.krishe.rental.features.add_tractor.ui;

import fk.a;

import pi.b_2;

public final class AddRentalTractorViewModelKey implements a
{
    /**
     * Builds the view model key from the literal class name rather than from a class reference.
     */
    public static String key() {
        return b_2.c(AddRentalTractorViewModelName.className());
    }
}
