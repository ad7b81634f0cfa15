/*
 * Wires the widgets of a customer accounting screen into fields of AccCustomerActivity and later
 * clears them. The constructor finds each widget in the given source view by resource id and
 * assigns it to the matching field on the activity. The activity can use these fields only after
 * the constructor has run. unbind nulls the same thirteen fields and drops the stored target, so
 * binding and unbinding happen once each and in that order.
 */
package com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.krishe.rentalpartner.R;

import butterknife.internal.Utils;

public final class AccCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields. The first unbind sets it to null, which makes any
   * later call fail.
   */
  private AccCustomerActivity target;

  @UiThread
  public AccCustomerActivity_ViewBinding(AccCustomerActivity target, View source) {
    this.target = target;

    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.tvCustomerAmount = Utils.findRequiredViewAsType(source, R.id.tv_customer_amount, "field 'tvCustomerAmount'", TextView.class);
    target.tvCustomerDueToday = Utils.findRequiredViewAsType(source, R.id.tv_customer_due_today, "field 'tvCustomerDueToday'", TextView.class);
    target.tvFieldArea = Utils.findRequiredViewAsType(source, R.id.tv_field_area, "field 'tvFieldArea'", TextView.class);
    target.tvCropsGrown = Utils.findRequiredViewAsType(source, R.id.tv_crops_grown, "field 'tvCropsGrown'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.graphCardView = Utils.findRequiredViewAsType(source, R.id.graph_card_view, "field 'graphCardView'", CardView.class);
    // The reminder icons use the ids iv_remind_whatsapp and iv_remind_sms, so these field names do
    // not match their ids.
    target.ivWhatsapp = Utils.findRequiredViewAsType(source, R.id.iv_remind_whatsapp, "field 'ivWhatsapp'", ImageView.class);
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_remind_sms, "field 'ivSms'", ImageView.class);
    target.rvTransactions = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rvTransactions'", RecyclerView.class);
    target.fb_add = Utils.findRequiredViewAsType(source, R.id.fb_add, "field 'fb_add'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    AccCustomerActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeated call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree. After unbind, any
    // use of these fields by the activity throws NullPointerException.
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.ivProfile = null;
    target.tvCustomerAmount = null;
    target.tvCustomerDueToday = null;
    target.tvFieldArea = null;
    target.tvCropsGrown = null;
    target.barChart = null;
    target.graphCardView = null;
    target.ivWhatsapp = null;
    target.ivSms = null;
    target.rvTransactions = null;
    target.fb_add = null;
  }
}
