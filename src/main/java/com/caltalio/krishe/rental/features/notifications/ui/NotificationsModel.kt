/*
 * Declares what the notifications presenter can ask of storage: removing and saving records,
 * counting and querying them by category, optionally narrowed to a device, and building a record
 * from JSON. Query methods return RealmResults or null.
 */
package com.caltalio.krishe.rental.features.notifications.ui

import com.caltalio.krishe.rental.DBModels.NotificationCenter

import app.mvp.MvpModel

import io.realm.RealmResults

import org.json.JSONObject

/**
 * Contract for notification storage and queries; result collections use the RealmResults type from
 * io.realm.
 */
interface NotificationsModel : MvpModel {
    fun deleteNotification(id: String)
    fun saveNotification(notification: NotificationCenter)
    fun hasCategory(category: String): Boolean
    fun countUnread(deviceId: Int, category: String): Int
    fun getNotifications(category: String): RealmResults<NotificationCenter>?
    fun parseNotification(json: JSONObject): NotificationCenter?
    fun getNotificationsPage(deviceId: Int, category: String): RealmResults<NotificationCenter>?
    fun countAll(category: String): Int
    fun hasCachedCategory(category: String): Boolean
}
