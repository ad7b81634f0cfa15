/*
 * Declares what the notifications screen must render: a category's RealmResults list, empty,
 * loading and error states, alerts, action prompts, toasts and per-category badge counts. It also
 * supplies an application Context, which may be null.
 */
package com.caltalio.krishe.rental.features.notifications.ui

import android.content.Context
import android.view.View

import com.caltalio.krishe.rental.DBModels.NotificationCenter

import io.realm.RealmResults

import app.mvp.MvpView

interface NotificationsView : MvpView {
    fun showNotifications(notifications: RealmResults<NotificationCenter>, category: String)
    fun showEmptyState()
    fun hideEmptyState()
    fun showLoading2()
    fun hideLoading3()
    fun showError()
    fun showAlert(message: String, category: String, updateCount: Boolean)
    fun showAction(message: String, action: View.OnClickListener, actionText: String)
    fun showToast(manufacturer: String)
    fun updateBadge(category: String, count: Int)
    fun _getApplicationContext(): Context?
}
