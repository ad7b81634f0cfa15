package com.caltalio.krishe.rental.features.subscription.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.krishe.rentalpartner.R;

public final class SubscriptionDetailsActivity_ViewBinding implements Unbinder {
  private SubscriptionDetailsActivity target;

  @UiThread
  public SubscriptionDetailsActivity_ViewBinding(SubscriptionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionDetailsActivity_ViewBinding(SubscriptionDetailsActivity target, View source) {
    this.target = target;

    target.tractorArrNaText = Utils.findRequiredViewAsType(source, R.id.tractorArrNaText, "field 'tractorArrNaText'", TextView.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerViewTractorList = Utils.findRequiredViewAsType(source, R.id.recyclerViewTractorList, "field 'recyclerViewTractorList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
