/*
 * Wires the views of the servicing information dialog into fields of a ServicingInformationDialog
 * and clears them again. The constructor looks each view up by id under the given source view and
 * stores it, and unbind later nulls the same five fields. target stays set between the two calls,
 * and its being null is what makes a second unbind fail.
 */
package com.caltalio.krishe.rental.features.servicing.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.krishe.rentalpartner.R;

public final class ServicingInformationDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; it is non-null from construction until unbind, which uses null
   * as its already-cleared marker.
   */
  private ServicingInformationDialog target;

  @UiThread
  public ServicingInformationDialog_ViewBinding(ServicingInformationDialog target, View source) {
    this.target = target;

    target.servicingInfoContainer = Utils.findRequiredViewAsType(source, R.id.service_info_container, "field 'servicingInfoContainer'", LinearLayout.class);
    target.recyclerViewMaintainence = Utils.findRequiredViewAsType(source, R.id.recycler_maintainence, "field 'recyclerViewMaintainence'", RecyclerView.class);
    target.recyclerViewCleaning = Utils.findRequiredViewAsType(source, R.id.recycler_cleaning, "field 'recyclerViewCleaning'", RecyclerView.class);
    target.recyclerViewReplacement = Utils.findRequiredViewAsType(source, R.id.recycler_replacement, "field 'recyclerViewReplacement'", RecyclerView.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.service_info_ok, "field 'buttonOk'", Button.class);
  }

  @Override
  public void unbind() {
    ServicingInformationDialog target = this.target;
    // Because target is cleared before the fields are reset, a repeated unbind throws here instead
    // of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicingInfoContainer = null;
    target.recyclerViewMaintainence = null;
    target.recyclerViewCleaning = null;
    target.recyclerViewReplacement = null;
    target.buttonOk = null;
  }
}
