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
 * Typed view holder for the dialog_rational_permission_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class DialogRationalPermissionSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView permissionIcon;

  @NonNull
  public final android.widget.TextView tvExplanation;

  @NonNull
  public final android.widget.TextView tvNegative;

  @NonNull
  public final android.widget.TextView tvPositive;

  protected DialogRationalPermissionSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView permissionIcon, android.widget.TextView tvExplanation, android.widget.TextView tvNegative, android.widget.TextView tvPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionIcon = permissionIcon;
    this.tvExplanation = tvExplanation;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @NonNull
  public static DialogRationalPermissionSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRationalPermissionSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRationalPermissionSdkBinding>inflateInternal(inflater, R.layout.dialog_rational_permission_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRationalPermissionSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRationalPermissionSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRationalPermissionSdkBinding>inflateInternal(inflater, R.layout.dialog_rational_permission_sdk, null, false, component);
  }

  public static DialogRationalPermissionSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRationalPermissionSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRationalPermissionSdkBinding)bind(component, view, R.layout.dialog_rational_permission_sdk);
  }
}
