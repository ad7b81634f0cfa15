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
 * Typed view holder for the item_single_banner_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ItemSingleBannerSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBanner;

  protected ItemSingleBannerSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static ItemSingleBannerSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleBannerSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleBannerSdkBinding>inflateInternal(inflater, R.layout.item_single_banner_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleBannerSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleBannerSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleBannerSdkBinding>inflateInternal(inflater, R.layout.item_single_banner_sdk, null, false, component);
  }

  public static ItemSingleBannerSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleBannerSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSingleBannerSdkBinding)bind(component, view, R.layout.item_single_banner_sdk);
  }
}
