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
 * Typed view holder for the dialog_congrats_sms_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class DialogCongratsSmsSdkBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnOk;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected DialogCongratsSmsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnOk, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCongratsSmsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCongratsSmsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCongratsSmsSdkBinding>inflateInternal(inflater, R.layout.dialog_congrats_sms_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCongratsSmsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCongratsSmsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCongratsSmsSdkBinding>inflateInternal(inflater, R.layout.dialog_congrats_sms_sdk, null, false, component);
  }

  public static DialogCongratsSmsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCongratsSmsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCongratsSmsSdkBinding)bind(component, view, R.layout.dialog_congrats_sms_sdk);
  }
}
