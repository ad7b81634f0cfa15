/*
 * Declares the callbacks a listener gets when a notification is opened or dismissed and when a
 * category's count changes.
 */
package com.caltalio.krishe.rental.features.notifications.ui

import com.caltalio.krishe.rental.DBModels.NotificationCenter

interface NotificationListener {
    fun onNotificationOpened(notificationCenter: NotificationCenter)
    fun onNotificationDismissed(notificationCenter: NotificationCenter)
    fun onCategoryUpdated(category: String, count: Int)
}
