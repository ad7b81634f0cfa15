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
 * Typed view holder for the layout_custom_error_toast_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class LayoutCustomErrorToastSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSubTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected LayoutCustomErrorToastSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSubTitle, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutCustomErrorToastSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomErrorToastSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomErrorToastSdkBinding>inflateInternal(inflater, R.layout.layout_custom_error_toast_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomErrorToastSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomErrorToastSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomErrorToastSdkBinding>inflateInternal(inflater, R.layout.layout_custom_error_toast_sdk, null, false, component);
  }

  public static LayoutCustomErrorToastSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomErrorToastSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCustomErrorToastSdkBinding)bind(component, view, R.layout.layout_custom_error_toast_sdk);
  }
}
