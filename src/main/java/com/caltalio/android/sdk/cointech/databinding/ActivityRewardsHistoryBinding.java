package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;

/**
 * Typed view holder for the activity_rewards_history layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ActivityRewardsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar customToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAllRewards;

  protected ActivityRewardsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.MaterialToolbar customToolbar, androidx.recyclerview.widget.RecyclerView rvAllRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.rvAllRewards = rvAllRewards;
  }

  @NonNull
  public static ActivityRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsHistoryBinding>inflateInternal(inflater, R.layout.activity_rewards_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsHistoryBinding>inflateInternal(inflater, R.layout.activity_rewards_history, null, false, component);
  }

  public static ActivityRewardsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRewardsHistoryBinding)bind(component, view, R.layout.activity_rewards_history);
  }
}
