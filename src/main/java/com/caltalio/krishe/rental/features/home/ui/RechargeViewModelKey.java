/*
 * Gives the recharge view model's class name as a key, both via key and as a Provider via get.
 */
package com.caltalio.krishe.rental.features.home.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeViewModelKey implements Provider<String>
{
    public static String key() {
        return Preconditions.checkNotNullFromProvides(RechargeViewModelName.className());
    }

    @Override
    public String get() {
        return key();
    }
}
