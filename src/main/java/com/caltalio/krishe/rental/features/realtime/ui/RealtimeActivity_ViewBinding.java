/*
 * Binds 22 views from an inflated layout into fields of RealtimeActivity and later clears them.
 * The constructor finds each view by its R id inside source, checks its type and assigns it to the
 * matching field. unbind() sets the same 22 fields to null and drops its own reference to the
 * activity. An instance can be unbound only once, and source must already contain every listed id
 * when the constructor runs.
 */
package com.caltalio.krishe.rental.features.realtime.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.krishe.rentalpartner.R;

import butterknife.internal.Utils;

public final class RealtimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses its nullness to detect a second call.
   */
  private RealtimeActivity activity;

  @UiThread
  public RealtimeActivity_ViewBinding(RealtimeActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws an IllegalStateException naming the field in quotes if the id
    // is absent or the view is not of the given class. The same rule holds for every lookup below,
    // so one missing view aborts the whole binding.
    activity.tractorStatus = Utils.findRequiredViewAsType(source, R.id.tractor_status, "field 'tractorStatus'", TextView.class);
    activity.tractorStatusIcon = Utils.findRequiredViewAsType(source, R.id.tractor_status_icon, "field 'tractorStatusIcon'", ImageView.class);
    activity.animStatusLoading = Utils.findRequiredViewAsType(source, R.id.animation_status_loading, "field 'animStatusLoading'", LottieAnimationView.class);
    activity.speedTextView = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speedTextView'", TextView.class);
    activity.emptySpeedTextView = Utils.findRequiredViewAsType(source, R.id.speed_empty, "field 'emptySpeedTextView'", TextView.class);
    activity.animSpeedLoading = Utils.findRequiredViewAsType(source, R.id.animation_speed_loading, "field 'animSpeedLoading'", LottieAnimationView.class);
    // The id speed_asset_lyt is bound to the TextView field textKmphInSpeed, so the view carrying
    // that id in the layout must be a TextView.
    activity.textKmphInSpeed = Utils.findRequiredViewAsType(source, R.id.speed_asset_lyt, "field 'textKmphInSpeed'", TextView.class);
    activity.backToPrev = Utils.findRequiredViewAsType(source, R.id.back_to_prev, "field 'backToPrev'", LinearLayout.class);
    activity.textLastSeen = Utils.findRequiredViewAsType(source, R.id.text_last_seen, "field 'textLastSeen'", TextView.class);
    activity.statusColor = Utils.findRequiredViewAsType(source, R.id.object_status_color, "field 'statusColor'", RelativeLayout.class);
    activity.lastSeenLayout = Utils.findRequiredViewAsType(source, R.id.last_seen_layout, "field 'lastSeenLayout'", RelativeLayout.class);
    activity.touchController = Utils.findRequiredViewAsType(source, R.id.touch_controller, "field 'touchController'", FrameLayout.class);
    activity.helpIcon = Utils.findRequiredViewAsType(source, R.id.help_icon, "field 'helpIcon'", LinearLayout.class);
    activity.fabUserLocation = Utils.findRequiredViewAsType(source, R.id.fab_user_location, "field 'fabUserLocation'", FloatingActionButton.class);
    activity.pbLoadUserLocation = Utils.findRequiredViewAsType(source, R.id.progress_bar_user_location, "field 'pbLoadUserLocation'", ProgressBar.class);
    activity.chipHelp = Utils.findRequiredViewAsType(source, R.id.realtime_chip_help, "field 'chipHelp'", Chip.class);
    activity.dimmerLayout = Utils.findRequiredViewAsType(source, R.id.dimmer_layout, "field 'dimmerLayout'", FrameLayout.class);
    activity.noInternetBanner = Utils.findRequiredViewAsType(source, R.id.no_internet_banner, "field 'noInternetBanner'", LinearLayout.class);
    // Unlike the other views, noInternetlayout is typed as a ConstraintLayout, so the layout must
    // use that class for no_internet_lyt.
    activity.noInternetlayout = Utils.findRequiredViewAsType(source, R.id.no_internet_lyt, "field 'noInternetlayout'", ConstraintLayout.class);
    activity.lottieAnimationDownArrow = Utils.findRequiredViewAsType(source, R.id.view_lottie_down_arrow, "field 'lottieAnimationDownArrow'", LottieAnimationView.class);
    activity.tvNoInternetDescription = Utils.findRequiredViewAsType(source, R.id.tv_no_internet_description, "field 'tvNoInternetDescription'", TextView.class);
    activity.ibSync = Utils.findRequiredViewAsType(source, R.id.ib_sync, "field 'ibSync'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local first, so that the reference can be cleared before the
    // activity's fields are.
    RealtimeActivity activity = this.activity;
    if (activity == null) {
      // A second unbind() ends up here because the first call already set the reference to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls every field bound in the constructor, so the activity no longer holds the views once
    // its layout is discarded.
    activity.tractorStatus = null;
    activity.tractorStatusIcon = null;
    activity.animStatusLoading = null;
    activity.speedTextView = null;
    activity.emptySpeedTextView = null;
    activity.animSpeedLoading = null;
    activity.textKmphInSpeed = null;
    activity.backToPrev = null;
    activity.textLastSeen = null;
    activity.statusColor = null;
    activity.lastSeenLayout = null;
    activity.touchController = null;
    activity.helpIcon = null;
    activity.fabUserLocation = null;
    activity.pbLoadUserLocation = null;
    activity.chipHelp = null;
    activity.dimmerLayout = null;
    activity.noInternetBanner = null;
    activity.noInternetlayout = null;
    activity.lottieAnimationDownArrow = null;
    activity.tvNoInternetDescription = null;
    activity.ibSync = null;
  }
}
