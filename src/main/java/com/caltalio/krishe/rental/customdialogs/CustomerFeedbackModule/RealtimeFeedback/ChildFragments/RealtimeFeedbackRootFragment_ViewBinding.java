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

import e.a;

/**
 * Binds the realtime feedback root fragment. It uses the same ids as TripsFeedbackRootFragment for
 * fuel, submit, progress and container, but rpm and location ids in place of time and area.
 */
public final class RealtimeFeedbackRootFragment_ViewBinding implements Unbinder {
  private RealtimeFeedbackRootFragment target;

  /**
   * Must be called on the UI thread with the fragment's inflated root as source, because every id
   * is looked up under that view.
   */
  @UiThread
  public RealtimeFeedbackRootFragment_ViewBinding(RealtimeFeedbackRootFragment target,
      View source) {
    this.target = target;

    target.relativeLayoutFuelFragment = a.b(source, R.ViewIds.fuel_fragment, "field 'relativeLayoutFuelFragment'", RelativeLayout.class);
    target.relativeLayoutRpmFragment = a.b(source, R.ViewIds.rpm_fragment, "field 'relativeLayoutRpmFragment'", RelativeLayout.class);
    target.relativeLayoutLocationFragment = a.b(source, R.ViewIds.location_fragment, "field 'relativeLayoutLocationFragment'", RelativeLayout.class);
    target.fuelArrow = a.b(source, R.ViewIds.fuel_arrow, "field 'fuelArrow'", AppCompatImageButton.class);
    target.rpmArrow = a.b(source, R.ViewIds.rpm_arrow, "field 'rpmArrow'", AppCompatImageButton.class);
    target.locationArrow = a.b(source, R.ViewIds.location_arrow, "field 'locationArrow'", AppCompatImageButton.class);
    target.submitFeedback = a.b(source, R.ViewIds.submit_feedback, "field 'submitFeedback'", AppCompatButton.class);
    target.progressBar = a.b(source, R.ViewIds.progress, "field 'progressBar'", ProgressBar.class);
    target.container = a.b(source, R.ViewIds.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RealtimeFeedbackRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind throw, which shows a double
    // teardown of the fragment view.
    this.target = null;

    // Clearing these lets the fragment drop its view references after its view is destroyed while
    // the fragment itself stays alive.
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
