/*
 * Gives the business card view model's class name as a key, both via key and as a Provider via
 * get.
 */
package com.caltalio.krishe.rental.features.businessCards;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessCardViewModelKey implements Provider<String>
{
    public static String key() {
        return Preconditions.checkNotNullFromProvides(BusinessCardViewModelName.className());
    }

    @Override
    public String get() {
        return key();
    }
}
