/*
 * Binds sixteen views of the notification screen from a given view tree into
 * NotificationActivity's fields and clears them all on unbind. The six category views, the
 * included insights view and the main container are looked up optionally. The expanded and
 * collapsed insight views, the card view, both headings, both cancel buttons and the
 * not-receiving-notifications text are required. A binding can be unbound only once.
 */
package com.caltalio.krishe.rental.features.notifications.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.krishe.rentalpartner.R;

import butterknife.internal.Utils;
public final class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // findViewById returns null for a missing id rather than failing, so these eight fields can be
    // null, and code reading them has to allow for that.
    target.orderNotifications = source.findViewById(R.id.notification_category_order);
    target.securityNotifications = source.findViewById(R.id.notification_category_security);
    target.activityNotifications = source.findViewById(R.id.notification_category_activity);
    target.healthNotifications = source.findViewById(R.id.notification_category_health);
    target.renewSubscriptionNotifications = source.findViewById(R.id.notification_category_renew_subscription);
    target.otherNotifications = source.findViewById(R.id.notification_category_other);
    target.insightsView = source.findViewById(R.id.included_insights);
    target.mainContainer = source.findViewById(R.id.main_container);
    // findRequiredViewAsType throws when the id is absent or the view is not of the expected
    // class, with the field name in the message.
    target.expandedInsights = Utils.findRequiredViewAsType(source, R.id.expanded_view, "field 'expandedInsights'", RelativeLayout.class);
    target.collapsedInsights = Utils.findRequiredViewAsType(source, R.id.collapsed_view, "field 'collapsedInsights'", RelativeLayout.class);
    target.cardViewExpandedInsights = Utils.findRequiredViewAsType(source, R.id.card_view_heading, "field 'cardViewExpandedInsights'", CardView.class);
    target.cancelExpandedInsights = Utils.findRequiredViewAsType(source, R.id.delete_expanded_insights, "field 'cancelExpandedInsights'", ImageButton.class);
    target.cancelCollapsedInsights = Utils.findRequiredViewAsType(source, R.id.delete_collapsed_insights, "field 'cancelCollapsedInsights'", ImageButton.class);
    target.expandedCardHeading = Utils.findRequiredViewAsType(source, R.id.expanded_card_heading, "field 'expandedCardHeading'", TextView.class);
    target.collapsedCardHeading = Utils.findRequiredViewAsType(source, R.id.collapsed_card_heading, "field 'collapsedCardHeading'", TextView.class);
    target.notRecevingNotifs = Utils.findRequiredViewAsType(source, R.id.not_receiving_notifs, "field 'notRecevingNotifs'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same sixteen fields that the constructor set, releasing the old view tree.
    target.orderNotifications = null;
    target.securityNotifications = null;
    target.activityNotifications = null;
    target.healthNotifications = null;
    target.renewSubscriptionNotifications = null;
    target.otherNotifications = null;
    target.insightsView = null;
    target.mainContainer = null;
    target.expandedInsights = null;
    target.collapsedInsights = null;
    target.cardViewExpandedInsights = null;
    target.cancelExpandedInsights = null;
    target.cancelCollapsedInsights = null;
    target.expandedCardHeading = null;
    target.collapsedCardHeading = null;
    target.notRecevingNotifs = null;
  }
}
