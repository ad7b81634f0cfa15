/*
 * Links RealtimeFeedbackRootFragment to its fuel, rpm and location section layouts, their three
 * arrow buttons, a submit button, a progress bar and a container. The constructor finds each view
 * in source by id and stores it in the fragment's field. unbind sets those nine fields back to
 * null and forgets the fragment, so the views cannot be reached through it afterwards.
 */
package com.caltalio.krishe.rental.customdialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import com.krishe.rentalpartner.R;

import butterknife.internal.Utils;

public final class RealtimeFeedbackRootFragment_ViewBinding implements Unbinder {
  private RealtimeFeedbackRootFragment target;

  @UiThread
  public RealtimeFeedbackRootFragment_ViewBinding(RealtimeFeedbackRootFragment target,
      View source) {
    // source is searched for every id below, so each widget must sit somewhere inside it.
    this.target = target;

    // If any id is not found under source, or the view has a different class, an
    // IllegalStateException naming the field stops the binding.
    target.relativeLayoutFuelFragment = Utils.findRequiredViewAsType(source, R.id.fuel_fragment, "field 'relativeLayoutFuelFragment'", RelativeLayout.class);
    target.relativeLayoutRpmFragment = Utils.findRequiredViewAsType(source, R.id.rpm_fragment, "field 'relativeLayoutRpmFragment'", RelativeLayout.class);
    target.relativeLayoutLocationFragment = Utils.findRequiredViewAsType(source, R.id.location_fragment, "field 'relativeLayoutLocationFragment'", RelativeLayout.class);
    // Each arrow is read as AppCompatImageButton, so the layout must declare that class or a
    // subclass of it.
    target.fuelArrow = Utils.findRequiredViewAsType(source, R.id.fuel_arrow, "field 'fuelArrow'", AppCompatImageButton.class);
    target.rpmArrow = Utils.findRequiredViewAsType(source, R.id.rpm_arrow, "field 'rpmArrow'", AppCompatImageButton.class);
    target.locationArrow = Utils.findRequiredViewAsType(source, R.id.location_arrow, "field 'locationArrow'", AppCompatImageButton.class);
    target.submitFeedback = Utils.findRequiredViewAsType(source, R.id.submit_feedback, "field 'submitFeedback'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RealtimeFeedbackRootFragment target = this.target;
    // Unbinding twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are cleared, so after this any fragment code that uses them throws
    // NullPointerException.
    target.relativeLayoutFuelFragment = null;
    target.relativeLayoutRpmFragment = null;
    target.relativeLayoutLocationFragment = null;
    target.fuelArrow = null;
    target.rpmArrow = null;
    target.locationArrow = null;
    target.submitFeedback = null;
    target.progressBar = null;
    target.container = null;
  }
}
