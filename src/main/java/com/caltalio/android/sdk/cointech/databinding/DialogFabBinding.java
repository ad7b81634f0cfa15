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
 * Typed view holder for the dialog_fab layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class DialogFabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCloseFab;

  @NonNull
  public final android.widget.ImageView ivFab;

  protected DialogFabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCloseFab, android.widget.ImageView ivFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseFab = ivCloseFab;
    this.ivFab = ivFab;
  }

  @NonNull
  public static DialogFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFabBinding>inflateInternal(inflater, R.layout.dialog_fab, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFabBinding>inflateInternal(inflater, R.layout.dialog_fab, null, false, component);
  }

  public static DialogFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFabBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFabBinding)bind(component, view, R.layout.dialog_fab);
  }
}
