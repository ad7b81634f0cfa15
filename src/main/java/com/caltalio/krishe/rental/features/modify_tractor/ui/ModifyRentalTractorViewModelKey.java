/*
 * Exposes that class name as a javax.inject Provider. get() and the static getter both return it
 * after a not-null check from Dagger's Preconditions.
 */
package com.caltalio.krishe.rental.features.modify_tractor.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyRentalTractorViewModelKey implements Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ModifyRentalTractorViewModelClassName.getViewModelClassName());
  }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
