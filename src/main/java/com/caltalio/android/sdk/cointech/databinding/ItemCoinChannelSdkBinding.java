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
 * Typed view holder for the item_coin_channel_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ItemCoinChannelSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivChannelIcon;

  @NonNull
  public final android.widget.TextView tvChannelTitle;

  protected ItemCoinChannelSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivChannelIcon, android.widget.TextView tvChannelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChannelIcon = ivChannelIcon;
    this.tvChannelTitle = tvChannelTitle;
  }

  @NonNull
  public static ItemCoinChannelSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinChannelSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCoinChannelSdkBinding>inflateInternal(inflater, R.layout.item_coin_channel_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinChannelSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinChannelSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCoinChannelSdkBinding>inflateInternal(inflater, R.layout.item_coin_channel_sdk, null, false, component);
  }

  public static ItemCoinChannelSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoinChannelSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCoinChannelSdkBinding)bind(component, view, R.layout.item_coin_channel_sdk);
  }
}
