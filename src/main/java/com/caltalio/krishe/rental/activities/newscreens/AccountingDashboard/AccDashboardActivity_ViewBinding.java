/*
 * Connects nine widgets of an accounting dashboard layout to fields of AccDashboardActivity and
 * releases them again. The constructor finds each widget by id in the source view, and unbind
 * clears the same fields. The two calls must run once each, in that order.
 */
package com.caltalio.krishe.rental.activities.newscreens.AccountingDashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.krishe.rentalpartner.R;

import butterknife.internal.Utils;

public final class AccDashboardActivity_ViewBinding implements Unbinder {
  private AccDashboardActivity target;

  @UiThread
  public AccDashboardActivity_ViewBinding(AccDashboardActivity target, View source) {
    this.target = target;

    // A missing id, or a widget of a different class, makes this throw IllegalStateException with
    // the field name in the message.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_dashboard_amount, "field 'tvAmount'", TextView.class);
    target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable_by_date, "field 'tvReceivable'", TextView.class);
    target.tvByDate = Utils.findRequiredViewAsType(source, R.id.tv_dashboard_by_date, "field 'tvByDate'", TextView.class);
    target.chipSort = Utils.findRequiredViewAsType(source, R.id.chip_sort, "field 'chipSort'", Chip.class);
    target.rvCustomers = Utils.findRequiredViewAsType(source, R.id.rv_customers, "field 'rvCustomers'", RecyclerView.class);
    // The field floatingActionButton is bound to the id fb_add, the same id name the customer
    // screen uses for its own button.
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fb_add, "field 'floatingActionButton'", FloatingActionButton.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_down_arrow, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.noInternetDes = Utils.findRequiredViewAsType(source, R.id.tv_no_internet_desc, "field 'noInternetDes'", TextView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AccDashboardActivity target = this.target;
    // A second call reaches this throw because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity holds no widget references, so its code must not touch these
    // fields.
    target.tvAmount = null;
    target.tvReceivable = null;
    target.tvByDate = null;
    target.chipSort = null;
    target.rvCustomers = null;
    target.floatingActionButton = null;
    target.lottieAnimationView = null;
    target.noInternetDes = null;
    target.noInternetLayout = null;
  }
}
