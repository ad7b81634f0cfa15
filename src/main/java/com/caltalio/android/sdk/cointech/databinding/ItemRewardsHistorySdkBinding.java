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
 * Typed view holder for the item_rewards_history_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ItemRewardsHistorySdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRewardAmount;

  @NonNull
  public final android.widget.TextView tvTaggingBy;

  protected ItemRewardsHistorySdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvRewardAmount, android.widget.TextView tvTaggingBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRewardAmount = tvRewardAmount;
    this.tvTaggingBy = tvTaggingBy;
  }

  @NonNull
  public static ItemRewardsHistorySdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardsHistorySdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRewardsHistorySdkBinding>inflateInternal(inflater, R.layout.item_rewards_history_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardsHistorySdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardsHistorySdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRewardsHistorySdkBinding>inflateInternal(inflater, R.layout.item_rewards_history_sdk, null, false, component);
  }

  public static ItemRewardsHistorySdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardsHistorySdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRewardsHistorySdkBinding)bind(component, view, R.layout.item_rewards_history_sdk);
  }
}
