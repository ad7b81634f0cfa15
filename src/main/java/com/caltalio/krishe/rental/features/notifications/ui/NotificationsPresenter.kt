/*
 * Declares the notifications presenter: it loads, deletes and refreshes notifications by category,
 * saves a single record, and updates a device's badge counts, using a Context supplied through
 * attachContext.
 */
package com.caltalio.krishe.rental.features.notifications.ui

import android.content.Context

import com.caltalio.krishe.rental.DBModels.NotificationCenter

import app.mvp.MvpPresenter

interface NotificationsPresenter<V : NotificationsView, I : NotificationsModel> : MvpPresenter<V, I> {
    fun loadCategory(category: String)
    fun deleteNotification(id: String)
    fun deleteCategory(category: String)
    fun saveNotification(notification: NotificationCenter)
    fun refresh()
    fun updateBadge(deviceId: Int)
    fun attachContext(context: Context)
    fun refreshCount(deviceId: Int)
}
