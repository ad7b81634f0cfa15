/*
 * Links TripsFeedbackRootFragment to its fuel, time and area section layouts, their three arrow
 * buttons, a submit button, a progress bar and a container. The constructor finds each view in
 * source by id and assigns it to the fragment. unbind sets the same nine fields to null and drops
 * the fragment reference, and a repeated unbind throws.
 */
package com.caltalio.krishe.rental.customdialogs.CustomerFeedbackModule.TripsFeedback.ChildFragments;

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

public final class TripsFeedbackRootFragment_ViewBinding implements Unbinder {
  private TripsFeedbackRootFragment target;

  @UiThread
  public TripsFeedbackRootFragment_ViewBinding(TripsFeedbackRootFragment target, View source) {
    this.target = target;

    // Any id missing under source, or a view of a different class, raises IllegalStateException
    // with the quoted field name.
    target.relativeLayoutFuelFragment = Utils.findRequiredViewAsType(source, R.id.fuel_fragment, "field 'relativeLayoutFuelFragment'", RelativeLayout.class);
    target.relativeLayoutTimeFragment = Utils.findRequiredViewAsType(source, R.id.time_fragment, "field 'relativeLayoutTimeFragment'", RelativeLayout.class);
    target.relativeLayoutAreaFragment = Utils.findRequiredViewAsType(source, R.id.area_fragment, "field 'relativeLayoutAreaFragment'", RelativeLayout.class);
    // The fuel ids match those of the realtime feedback screen, while the time and area ids are
    // specific to this screen.
    target.fuelArrow = Utils.findRequiredViewAsType(source, R.id.fuel_arrow, "field 'fuelArrow'", AppCompatImageButton.class);
    target.timeArrow = Utils.findRequiredViewAsType(source, R.id.time_arrow, "field 'timeArrow'", AppCompatImageButton.class);
    target.areaArrow = Utils.findRequiredViewAsType(source, R.id.area_arrow, "field 'areaArrow'", AppCompatImageButton.class);
    target.submitFeedback = Utils.findRequiredViewAsType(source, R.id.submit_feedback, "field 'submitFeedback'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripsFeedbackRootFragment target = this.target;
    // The first unbind set target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the fragment's references to its views.
    target.relativeLayoutFuelFragment = null;
    target.relativeLayoutTimeFragment = null;
    target.relativeLayoutAreaFragment = null;
    target.fuelArrow = null;
    target.timeArrow = null;
    target.areaArrow = null;
    target.submitFeedback = null;
    target.progressBar = null;
    target.container = null;
  }
}
