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
 * Typed view holder for the item_pending_rewards_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ItemPendingRewardsSdkBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView cvMain;

  @NonNull
  public final android.widget.TextView tvTaggingBy;

  protected ItemPendingRewardsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView cvMain, android.widget.TextView tvTaggingBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.tvTaggingBy = tvTaggingBy;
  }

  @NonNull
  public static ItemPendingRewardsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingRewardsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPendingRewardsSdkBinding>inflateInternal(inflater, R.layout.item_pending_rewards_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPendingRewardsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingRewardsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPendingRewardsSdkBinding>inflateInternal(inflater, R.layout.item_pending_rewards_sdk, null, false, component);
  }

  public static ItemPendingRewardsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPendingRewardsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPendingRewardsSdkBinding)bind(component, view, R.layout.item_pending_rewards_sdk);
  }
}
