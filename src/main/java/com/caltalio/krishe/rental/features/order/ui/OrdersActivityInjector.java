/*
 * Declares the member-injection call that OrdersActivityBase.inject() makes on the activity
 * component.
 */
package com.caltalio.krishe.rental.features.order.ui;

public interface OrdersActivityInjector {
  void injectOrdersActivity(OrdersActivity ordersActivity);
}
