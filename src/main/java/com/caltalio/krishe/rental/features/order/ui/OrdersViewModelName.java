/*
 * Returns the fully qualified name of OrdersViewModel as a fixed string; OrdersViewModelKey reads
 * it.
 */
package com.caltalio.krishe.rental.features.order.ui;

public final class OrdersViewModelName {
  public static String getClassName() {
    return "com.caltalio.krishe.rental.features.order.ui.OrdersViewModel";
  }
}
