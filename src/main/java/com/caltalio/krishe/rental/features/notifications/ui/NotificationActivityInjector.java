/*
 * NotificationActivityHiltBase.inject() casts the component to this type to inject the activity.
 */
package com.caltalio.krishe.rental.features.notifications.ui;

public interface NotificationActivityInjector {
  void injectNotificationActivity(NotificationActivity injectedObject);
}
