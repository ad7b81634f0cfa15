/*
 * Binds the swipe-refresh layout, completed-request list and no-completed-services text of
 * CompletedRequests to its fields, and releases them on unbind. The swipe_refresh_layout id is
 * also looked up by the other request lists, which works because each search is confined to the
 * source view passed in.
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

public final class CompletedRequests_ViewBinding implements Unbinder {
  private CompletedRequests target;

  @UiThread
  public CompletedRequests_ViewBinding(CompletedRequests target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.completedRequestsRecyclerView = Utils.findRequiredViewAsType(source, R.id.completed_requests, "field 'completedRequestsRecyclerView'", RecyclerView.class);
    target.textViewNoCompletedServices = Utils.findRequiredViewAsType(source, R.id.no_completed_services_text, "field 'textViewNoCompletedServices'", TextView.class);
  }

  @Override
  public void unbind() {
    CompletedRequests target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw rather than repeat.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.completedRequestsRecyclerView = null;
    target.textViewNoCompletedServices = null;
  }
}
