/*
 * Binds the swipe-refresh layout, ongoing-request list and empty message of OngoingRequests to its
 * fields from the given source view, then sets them back to null on unbind. target links the two
 * steps: the constructor sets it, the first unbind clears it, and the check on it makes a second
 * unbind throw IllegalStateException.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.krishe.rentalpartner.R;

public final class OngoingRequests_ViewBinding implements Unbinder {
  private OngoingRequests target;

  @UiThread
  public OngoingRequests_ViewBinding(OngoingRequests target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerViewOngoingReqs = Utils.findRequiredViewAsType(source, R.id.ongoing_requests, "field 'recyclerViewOngoingReqs'", RecyclerView.class);
    // The empty-state message is a required view as well, so the layout must contain it even when
    // the list has entries.
    target.noOngoingReqMsg = Utils.findRequiredViewAsType(source, R.id.no_ongoing_req_msg, "field 'noOngoingReqMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    OngoingRequests target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerViewOngoingReqs = null;
    target.noOngoingReqMsg = null;
  }
}
