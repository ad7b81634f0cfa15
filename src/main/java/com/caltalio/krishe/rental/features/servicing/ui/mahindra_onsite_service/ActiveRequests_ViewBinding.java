/*
 * Binds the swipe-refresh layout, request list and empty-list message of ActiveRequests to its
 * fields by looking each up by id under the source view, and nulls them on unbind. Every lookup is
 * required: a missing view, or one of another class, makes the constructor throw an
 * IllegalStateException that names the field.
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

public final class ActiveRequests_ViewBinding implements Unbinder {
  private ActiveRequests target;

  @UiThread
  public ActiveRequests_ViewBinding(ActiveRequests target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerViewActiveReqs = Utils.findRequiredViewAsType(source, R.id.active_requests, "field 'recyclerViewActiveReqs'", RecyclerView.class);
    target.noActiveReqMsg = Utils.findRequiredViewAsType(source, R.id.no_active_req_msg, "field 'noActiveReqMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveRequests target = this.target;
    // A second call finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerViewActiveReqs = null;
    target.noActiveReqMsg = null;
  }
}
