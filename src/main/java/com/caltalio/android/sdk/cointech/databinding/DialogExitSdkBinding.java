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
 * Typed view holder for the dialog_exit_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class DialogExitSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelBtn;

  @NonNull
  public final android.widget.ImageView dialogImage;

  @NonNull
  public final android.widget.Button exitBtn;

  @NonNull
  public final android.widget.TextView textTitle;

  protected DialogExitSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button cancelBtn, android.widget.ImageView dialogImage, android.widget.Button exitBtn, android.widget.TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.dialogImage = dialogImage;
    this.exitBtn = exitBtn;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogExitSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitSdkBinding>inflateInternal(inflater, R.layout.dialog_exit_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogExitSdkBinding>inflateInternal(inflater, R.layout.dialog_exit_sdk, null, false, component);
  }

  public static DialogExitSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExitSdkBinding)bind(component, view, R.layout.dialog_exit_sdk);
  }
}
