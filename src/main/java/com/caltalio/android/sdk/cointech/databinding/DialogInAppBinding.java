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
 * Typed view holder for the dialog_in_app layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class DialogInAppBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerMain;

  @NonNull
  public final android.widget.ImageView ivBanner;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.VideoView ivVideoContent;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieConfetti;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected DialogInAppBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout containerMain, android.widget.ImageView ivBanner, android.widget.ImageView ivClose, android.widget.VideoView ivVideoContent, com.airbnb.lottie.LottieAnimationView lottieConfetti, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMain = containerMain;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivVideoContent = ivVideoContent;
    this.lottieConfetti = lottieConfetti;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInAppBinding>inflateInternal(inflater, R.layout.dialog_in_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogInAppBinding>inflateInternal(inflater, R.layout.dialog_in_app, null, false, component);
  }

  public static DialogInAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInAppBinding)bind(component, view, R.layout.dialog_in_app);
  }
}
