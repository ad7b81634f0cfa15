/*
 * Binds twelve views of the servicing screen into ServicingActivity fields by resource id and
 * nulls them again on unbind. The constructor needs source to already contain every listed id,
 * because each lookup is required. unbind may be called exactly once per binding, and a second
 * call throws.
 */
package com.caltalio.krishe.rental.features.servicing.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.krishe.rentalpartner.R;

public final class ServicingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. That null is what marks the bindings as cleared.
   */
  private ServicingActivity activity;

  @UiThread
  public ServicingActivity_ViewBinding(ServicingActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // source or the view has a different type. The layout and the field types must therefore
    // agree.
    activity.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
    activity.tractorImage = Utils.findRequiredViewAsType(source, R.id.tractor_image, "field 'tractorImage'", ImageView.class);
    activity.hoursToService = Utils.findRequiredViewAsType(source, R.id.hours_to_service, "field 'hoursToService'", TextView.class);
    activity.serviceCompleteButton = Utils.findRequiredViewAsType(source, R.id.service_complete_button, "field 'serviceCompleteButton'", Button.class);
    // The id is bar, not progress_bar. Renaming either the field or the id means updating this
    // line too.
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'progressBar'", ProgressBar.class);
    activity.servicingDatePrompt = Utils.findRequiredViewAsType(source, R.id.enter_servicing_date_prompt, "field 'servicingDatePrompt'", RelativeLayout.class);
    activity.enterServicingButton = Utils.findRequiredViewAsType(source, R.id.enter_servicing_date_btn, "field 'enterServicingButton'", AppCompatButton.class);
    activity.onsiteServiceButton = Utils.findRequiredViewAsType(source, R.id.onsite_service_button, "field 'onsiteServiceButton'", Button.class);
    activity.tractorModel = Utils.findRequiredViewAsType(source, R.id.tractor_model, "field 'tractorModel'", TextView.class);
    activity.tractorName = Utils.findRequiredViewAsType(source, R.id.tractor_name, "field 'tractorName'", TextView.class);
    activity.tvRequestCallback = Utils.findRequiredViewAsType(source, R.id.tv_request_callback, "field 'tvRequestCallback'", TextView.class);
    // Bound to bar_container, the id whose name differs from the field, so keep both in step when
    // renaming.
    activity.containerServiceProgress = Utils.findRequiredViewAsType(source, R.id.bar_container, "field 'containerServiceProgress'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ServicingActivity activity = this.activity;
    // A second unbind fails here instead of silently passing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // activity reachable.
    this.activity = null;

    // After these assignments the activity holds no views. Any use of these fields after unbind
    // sees null.
    activity.backButton = null;
    activity.tractorImage = null;
    activity.hoursToService = null;
    activity.serviceCompleteButton = null;
    activity.progressBar = null;
    activity.servicingDatePrompt = null;
    activity.enterServicingButton = null;
    activity.onsiteServiceButton = null;
    activity.tractorModel = null;
    activity.tractorName = null;
    activity.tvRequestCallback = null;
    activity.containerServiceProgress = null;
  }
}
