/*
 * Static setters that let code outside NotificationActivity assign its Realm and presenter fields,
 * which must be visible within the package.
 */
package com.caltalio.krishe.rental.features.notifications.ui;

import io.realm.Realm;

public final class NotificationActivityFieldSetter {
  public static void setRealm(NotificationActivity instance, Realm realm) {
    instance.realm = realm;
  }

  public static void setPresenter(NotificationActivity instance,
      NotificationPresenter<NotificationsView, NotificationsModel> presenter) {
    instance.presenter = presenter;
  }
}
