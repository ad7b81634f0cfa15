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
 * Typed view holder for the layout_scrolling_banner_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class LayoutScrollingBannerSdkBinding extends ViewDataBinding {
  @NonNull
  public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator indicator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView scrollingRecyclerview;

  protected LayoutScrollingBannerSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator indicator, androidx.recyclerview.widget.RecyclerView scrollingRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.scrollingRecyclerview = scrollingRecyclerview;
  }

  @NonNull
  public static LayoutScrollingBannerSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScrollingBannerSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScrollingBannerSdkBinding>inflateInternal(inflater, R.layout.layout_scrolling_banner_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScrollingBannerSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScrollingBannerSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutScrollingBannerSdkBinding>inflateInternal(inflater, R.layout.layout_scrolling_banner_sdk, null, false, component);
  }

  public static LayoutScrollingBannerSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScrollingBannerSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutScrollingBannerSdkBinding)bind(component, view, R.layout.layout_scrolling_banner_sdk);
  }
}
