/*
 * Provides OrdersViewModelName's class name as a String, either statically through getKey() or as
 * a Provider, and fails fast if the name is null.
 */
package com.caltalio.krishe.rental.features.order.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersViewModelKey implements Provider<String> {
  public static String getKey() {
    return Preconditions.checkNotNull(OrdersViewModelName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
