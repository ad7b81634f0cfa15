/*
 * Implements NotificationsModel by passing each call, with its arguments unchanged, to the
 * injected NotificationRepository and returning the repository's result. It keeps no state of its
 * own, so behaviour, threading and Realm lifetime rules all belong to the repository.
 */
package com.caltalio.krishe.rental.features.notifications.ui

import com.caltalio.krishe.rental.DBModels.NotificationCenter

import app.mvp.MvpInteractorImpl
import app.repository.NotificationRepository

import io.realm.RealmResults

import org.json.JSONObject

class NotificationsModelImpl(
    private val notificationsRepository: NotificationRepository
) : MvpInteractorImpl(), NotificationsModel {

    override fun deleteNotification(backendId: String) {
        notificationsRepository.deleteNotifById(backendId)
    }

    override fun saveNotification(notificationCenter: NotificationCenter) {
        notificationsRepository.deleteNotif(notificationCenter)
    }

    override fun hasCategory(category: String): Boolean = notificationsRepository.markCategoryDeleted(category)

    /**
     * Filters by both device and category, while countAll passes only the category to the
     * repository.
     */
    override fun countUnread(deviceId: Int, category: String): Int =
        notificationsRepository.countByDeviceAndCategory(deviceId, category)

    override fun getNotifications(category: String): RealmResults<NotificationCenter>? =
        notificationsRepository.queryByCategory(category)

    override fun parseNotification(jsonObject: JSONObject): NotificationCenter? =
        notificationsRepository.saveFromJson(jsonObject)

    /**
     * Also filters by deviceId, while getNotifications passes only the category.
     */
    override fun getNotificationsPage(deviceId: Int, category: String): RealmResults<NotificationCenter>? =
        notificationsRepository.queryByDeviceAndCategory(deviceId, category)

    override fun countAll(category: String): Int = notificationsRepository.countByCategory(category)

    override fun hasCachedCategory(category: String): Boolean = notificationsRepository.hasCategory(category)
}
