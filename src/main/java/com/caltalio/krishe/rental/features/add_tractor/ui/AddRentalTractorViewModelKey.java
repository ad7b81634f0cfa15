/*
 * Exposes the view model's fully qualified class name as a key, both statically through key and as
 * a Provider through get.
 */
package com.caltalio.krishe.rental.features.add_tractor.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRentalTractorViewModelKey implements Provider<String>
{
    public static String key() {
        return Preconditions.checkNotNullFromProvides(AddRentalTractorViewModelName.className());
    }

    @Override
    public String get() {
        return key();
    }
}
