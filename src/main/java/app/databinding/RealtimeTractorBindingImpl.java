/*
 * Connects a real-time screen to RealtimeBinding: last-seen text, speed and status readouts with
 * Lottie loaders, a campaign list, a location button, a help chip, a dialog card and a no-internet
 * banner. Its layout includes internet_unavailable_layout, whose LottieStatusBinding mapBindings
 * builds at slot 3 and the superclass keeps as noInternetLayout. This binding observes that child
 * as local field 0 and marks itself dirty when the child changes. It also forwards invalidation,
 * pending checks, the lifecycle owner and execution to the child, so the child never has to be
 * driven separately.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.krishe.rentalpartner.R;
import com.krishe.rentalpartner.R;

public class RealtimeTractorBindingImpl extends databinding.RealtimeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final RelativeLayout frameLayout;

  private long mDirtyFlags = -1L;

  static {
    // 34 is the total slot count, matching the mapBindings call; setIncludes says the view in slot
    // 2 holds one include of internet_unavailable_layout, whose binding goes in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(34);
    sIncludes.setIncludes(2, 
        new String[] {"internet_unavailable_layout"},
        new int[] {3},
        new int[] {R.layout.internet_unavailable_layout});
    // Mapped ids start at slot 4 because slots 0 to 3 hold the root, the RelativeLayout kept in
    // frameLayout, the include's container and the included binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scene_root, 4);
    sViewsWithIds.put(R.id.last_seen, 5);
    sViewsWithIds.put(R.id.last_seen_since_text, 6);
    sViewsWithIds.put(R.id.hyphen, 7);
    sViewsWithIds.put(R.id.last_seen_textview, 8);
    sViewsWithIds.put(R.id.touch_controller, 9);
    sViewsWithIds.put(R.id.chipHelp, 10);
    sViewsWithIds.put(R.id.fab_user_location, 11);
    sViewsWithIds.put(R.id.pb_load_user_location, 12);
    sViewsWithIds.put(R.id.container, 13);
    sViewsWithIds.put(R.id.rv_campaigns, 14);
    sViewsWithIds.put(R.id.layout_video_tile, 15);
    sViewsWithIds.put(R.id.red_and_green_color, 16);
    sViewsWithIds.put(R.id.status_color, 17);
    sViewsWithIds.put(R.id.realtime_bottom_bar, 18);
    sViewsWithIds.put(R.id.speed_empty_textview, 19);
    sViewsWithIds.put(R.id.anim_speed_loading, 20);
    sViewsWithIds.put(R.id.speed_textview, 21);
    sViewsWithIds.put(R.id.kmph_textview, 22);
    sViewsWithIds.put(R.id.speed, 23);
    sViewsWithIds.put(R.id.pto_and_status, 24);
    sViewsWithIds.put(R.id.status_linear_layout, 25);
    sViewsWithIds.put(R.id.tractor_status_icon, 26);
    sViewsWithIds.put(R.id.tractor_status_textview, 27);
    sViewsWithIds.put(R.id.anim_status_loading, 28);
    sViewsWithIds.put(R.id.no_internet_banner, 29);
    sViewsWithIds.put(R.id.dimmer, 30);
    sViewsWithIds.put(R.id.card_in_app_dialog, 31);
    sViewsWithIds.put(R.id.layout_in_app_dialog, 32);
    sViewsWithIds.put(R.id.floating_view, 33);
  }

  public RealtimeTractorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private RealtimeTractorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observed slot, which onFieldChange treats as the
    // included LottieStatusBinding.
    super(bindingComponent, root, 1, (LottieAnimationView) bindings[20], (LottieAnimationView) bindings[28], (ConstraintLayout) bindings[31], (Chip) bindings[10], (ConstraintLayout) bindings[13], (FrameLayout) bindings[30], (FloatingActionButton) bindings[11], (RelativeLayout) bindings[33], (TextView) bindings[7], (TextView) bindings[22], (RelativeLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (RelativeLayout) bindings[32], (LinearLayout) bindings[15], (RelativeLayout) bindings[2], (LinearLayout) bindings[29], (LottieStatusBinding) bindings[3], (ProgressBar) bindings[12], (RelativeLayout) bindings[24], (LinearLayout) bindings[18], (LinearLayout) bindings[16], (RecyclerView) bindings[14], (LinearLayout) bindings[4], (TextView) bindings[23], (TextView) bindings[19], (TextView) bindings[21], (RelativeLayout) bindings[17], (TextView) bindings[25], (FrameLayout) bindings[9], (ImageView) bindings[26], (TextView) bindings[27]);
    this.includeContainer.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.frameLayout = (RelativeLayout) bindings[1];
    this.frameLayout.setTag(null);
    // Registers the include as a child, so its rebind requests are routed through this binding
    // instead of being scheduled on their own.
    setContainedBinding(noInternetLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks this binding's own state invalid; bit 0x1 is set only by onStatusChanged
      // when the include reports a change.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the include too, so a full refresh also rebinds the banner's views.
    noInternetLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // clear.
    if (noInternetLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so that observers inside the included layout follow the same lifecycle as
    // this screen.
    noInternetLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included LottieStatusBinding; any other id is not observed and reports
    // no change.
    switch (localFieldId) {
      case 0 :
        return onStatusChanged((LottieStatusBinding) object, fieldId);
    }
    return false;
  }
  private boolean onStatusChanged(LottieStatusBinding StatusBinding, int fieldId) {
    switch (fieldId) {
      // Field id 0 means all properties of the include changed: it sets 0x1 and returns true so a
      // rebind is requested. Any other field id returns false and leaves the flags alone.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // After clearing the flags, runs the include's pending bindings now rather than leaving them
    // to its own scheduler.
    executeBindingsOn(noInternetLayout);
  }
}
