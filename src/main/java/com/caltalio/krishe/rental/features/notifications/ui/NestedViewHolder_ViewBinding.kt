/*
 * Connects a NotificationActivity.NestedViewHolder to the views inside one category card. The
 * constructor looks up nine child views by id and writes them into the holder's fields, and unbind
 * nulls the same fields. ButterKnife.bind(holder, view) finds this class by the holder's binary
 * class name plus "_ViewBinding", so the backticked name must keep exactly that form.
 */
package com.caltalio.krishe.rental.features.notifications.ui

import butterknife.internal.Utils

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder

import com.krishe.rentalpartner.R

/**
 * target is nullable only so that unbind can mark the binding as released; the constructor needs a
 * non-null target and the card's root view.
 */
class `NotificationActivity$NestedViewHolder_ViewBinding` @UiThread constructor(
    private var target: NotificationActivity.NestedViewHolder?,
    view: View
) :
    Unbinder {

    init {
        // Looked up with plain findViewById, so a card layout without this id leaves the field
        // null without an error; notificationsNonZeroIndicator is looked up the same way.
        target!!.colorBand = view.findViewById(R.id.category_color_band)
        // Utils.findRequiredViewAsType throws IllegalStateException, naming the field in its
        // message, when the id is missing or the view has another type.
        target!!.categoryIcon = Utils.findRequiredViewAsType(view, R.id.category_icon, "field 'categoryIcon'", ImageView::class.java)
        target!!.notificationCount = Utils.findRequiredViewAsType(
            view,
            R.id.notification_category_count,
            "field 'notificationCount'",
            TextView::class.java
        )
        target!!.notificationCategoryName = Utils.findRequiredViewAsType(
            view,
            R.id.notification_category_name,
            "field 'notificationCategoryName'",
            TextView::class.java
        )

        target!!.notificationCategoryDescription = Utils.findRequiredViewAsType(view,
            R.id.notification_category_desc,
            "field 'notificationCategoryDescription'",
            TextView::class.java
        )
        target!!.notificationsNonZeroIndicator = view.findViewById(R.id.non_zero_notifs_indicator)
        target!!.notificationsRecyclerView = Utils.findRequiredViewAsType(
            view,
            R.id.notification_recycler_view_category,
            "field 'notificationsRecyclerView'",
            RecyclerView::class.java
        )

        target!!.headingCard = Utils.findRequiredViewAsType(view, R.id.notification_heading_card, "field 'headingCard'", CardView::class.java)

        target!!.deleteAllNotifs = Utils.findRequiredViewAsType(
            view,
            R.id.delete_all_notifs_under_category,
            "field 'deleteAllNotifs'",
            ImageButton::class.java
        )
    }

    /**
     * Runs once only: the first call nulls target and all nine view fields, and a second call
     * finds target null and throws.
     */
    override fun unbind() {
        val target = this.target
        if (target == null) {
            throw IllegalStateException("Bindings already cleared.")
        }
        this.target = null

        target.colorBand = null
        target.categoryIcon = null
        target.notificationCount = null
        target.notificationCategoryName = null
        target.notificationCategoryDescription = null
        target.notificationsNonZeroIndicator = null
        target.notificationsRecyclerView = null
        target.headingCard = null
        target.deleteAllNotifs = null
    }
}
