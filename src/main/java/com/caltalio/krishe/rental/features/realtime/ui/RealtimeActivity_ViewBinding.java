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

import viewutils.Views;

public final class RealtimeActivity_ViewBinding implements Unbinder {
  private RealtimeActivity activity;

  @UiThread
  public RealtimeActivity_ViewBinding(RealtimeActivity activity, View source) {
    this.activity = activity;

    // Each lookup fails at bind time if the view is missing or of another type, and the quoted
    // field name appears in that error.
    activity.tractorStatus = Views.findRequiredViewAsType(source, R.ViewIds.tractor_status_textview, "field 'tractorStatus'", TextView.class);
    activity.tractorStatusIcon = Views.findRequiredViewAsType(source, R.ViewIds.tractor_status_icon, "field 'tractorStatusIcon'", ImageView.class);
    activity.animStatusLoading = Views.findRequiredViewAsType(source, R.ViewIds.anim_status_loading, "field 'animStatusLoading'", LottieAnimationView.class);
    activity.speedTextView = Views.findRequiredViewAsType(source, R.ViewIds.speed_textview, "field 'speedTextView'", TextView.class);
    activity.emptySpeedTextView = Views.findRequiredViewAsType(source, R.ViewIds.speed_empty_textview, "field 'emptySpeedTextView'", TextView.class);
    activity.animSpeedLoading = Views.findRequiredViewAsType(source, R.ViewIds.anim_speed_loading, "field 'animSpeedLoading'", LottieAnimationView.class);
    activity.textKmphInSpeed = Views.findRequiredViewAsType(source, R.ViewIds.kmph_textview, "field 'textKmphInSpeed'", TextView.class);
    activity.backToPrev = Views.findRequiredViewAsType(source, R.ViewIds.back_arrow_layout, "field 'backToPrev'", LinearLayout.class);
    activity.textLastSeen = Views.findRequiredViewAsType(source, R.ViewIds.last_seen_textview, "field 'textLastSeen'", TextView.class);
    activity.statusColor = Views.findRequiredViewAsType(source, R.ViewIds.status_color, "field 'statusColor'", RelativeLayout.class);
    activity.lastSeenLayout = Views.findRequiredViewAsType(source, R.ViewIds.last_seen, "field 'lastSeenLayout'", RelativeLayout.class);
    activity.touchController = Views.findRequiredViewAsType(source, R.ViewIds.touch_controller, "field 'touchController'", FrameLayout.class);
    activity.helpIcon = Views.findRequiredViewAsType(source, R.ViewIds.help_onboard, "field 'helpIcon'", LinearLayout.class);
    activity.fabUserLocation = Views.findRequiredViewAsType(source, R.ViewIds.fab_user_location, "field 'fabUserLocation'", FloatingActionButton.class);
    activity.pbLoadUserLocation = Views.findRequiredViewAsType(source, R.ViewIds.pb_load_user_location, "field 'pbLoadUserLocation'", ProgressBar.class);
    activity.chipHelp = Views.findRequiredViewAsType(source, R.ViewIds.chipHelp, "field 'chipHelp'", Chip.class);
    activity.dimmerLayout = Views.findRequiredViewAsType(source, R.ViewIds.dimmer, "field 'dimmerLayout'", FrameLayout.class);
    activity.noInternetBanner = Views.findRequiredViewAsType(source, R.ViewIds.no_internet_banner, "field 'noInternetBanner'", LinearLayout.class);
    activity.noInternetlayout = Views.findRequiredViewAsType(source, R.ViewIds.no_internet_layout, "field 'noInternetlayout'", ConstraintLayout.class);
    activity.lottieAnimationDownArrow = Views.findRequiredViewAsType(source, R.ViewIds.lottie_down_arrow, "field 'lottieAnimationDownArrow'", LottieAnimationView.class);
    activity.tvNoInternetDescription = Views.findRequiredViewAsType(source, R.ViewIds.tv_no_internet_desc, "field 'tvNoInternetDescription'", TextView.class);
    activity.ibSync = Views.findRequiredViewAsType(source, R.ViewIds.ib_sync_fb, "field 'ibSync'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The binding is copied to a local first so that the field can be cleared before the views
    // are.
    RealtimeActivity activity = this.activity;
    // A second unbind throws rather than clearing fields a second time.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Clearing each view reference lets the views be collected while the activity object is still
    // reachable.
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
