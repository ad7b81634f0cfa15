/*
 * Binds the RecyclerView and TextView of the servicing history screen into ServicingHistory fields
 * by id, and clears them on unbind.
 */
package com.caltalio.krishe.rental.features.servicing.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.krishe.rentalpartner.R;

public final class ServicingHistory_ViewBinding implements Unbinder {
  private ServicingHistory activity;

  @UiThread
  public ServicingHistory_ViewBinding(ServicingHistory activity, View source) {
    this.activity = activity;

    // Throws IllegalStateException naming the field if the id is absent or the view is of another
    // type.
    activity.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_service_history, "field 'recyclerViewHistory'", RecyclerView.class);
    activity.noServiceHistory = Utils.findRequiredViewAsType(source, R.id.no_service_history, "field 'noServiceHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    ServicingHistory activity = this.activity;
    // Unbinding twice throws, because the first call already nulled the reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.recyclerViewHistory = null;
    activity.noServiceHistory = null;
  }
}
