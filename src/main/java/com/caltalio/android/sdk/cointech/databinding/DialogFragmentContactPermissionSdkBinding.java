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
 * Typed view holder for the dialog_fragment_contact_permission_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class DialogFragmentContactPermissionSdkBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnGrantPermission;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnNotNow;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected DialogFragmentContactPermissionSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnGrantPermission, com.google.android.material.button.MaterialButton btnNotNow, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGrantPermission = btnGrantPermission;
    this.btnNotNow = btnNotNow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogFragmentContactPermissionSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentContactPermissionSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentContactPermissionSdkBinding>inflateInternal(inflater, R.layout.dialog_fragment_contact_permission_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentContactPermissionSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentContactPermissionSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentContactPermissionSdkBinding>inflateInternal(inflater, R.layout.dialog_fragment_contact_permission_sdk, null, false, component);
  }

  public static DialogFragmentContactPermissionSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentContactPermissionSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentContactPermissionSdkBinding)bind(component, view, R.layout.dialog_fragment_contact_permission_sdk);
  }
}
