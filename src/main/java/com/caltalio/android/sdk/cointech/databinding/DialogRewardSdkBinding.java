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
 * Typed view holder for the dialog_reward_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class DialogRewardSdkBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout backgroundLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCta;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView confetti;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivGameCard;

  @NonNull
  public final android.widget.LinearLayout rewardWinLayout;

  @NonNull
  public final android.widget.TextView textCta;

  @NonNull
  public final android.widget.TextView tvGameTitle;

  @NonNull
  public final android.widget.TextView tvWonText;

  protected DialogRewardSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout backgroundLayout, com.google.android.material.button.MaterialButton btnCta, com.airbnb.lottie.LottieAnimationView confetti, android.widget.ImageView ivClose, android.widget.ImageView ivGameCard, android.widget.LinearLayout rewardWinLayout, android.widget.TextView textCta, android.widget.TextView tvGameTitle, android.widget.TextView tvWonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.btnCta = btnCta;
    this.confetti = confetti;
    this.ivClose = ivClose;
    this.ivGameCard = ivGameCard;
    this.rewardWinLayout = rewardWinLayout;
    this.textCta = textCta;
    this.tvGameTitle = tvGameTitle;
    this.tvWonText = tvWonText;
  }

  @NonNull
  public static DialogRewardSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardSdkBinding>inflateInternal(inflater, R.layout.dialog_reward_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardSdkBinding>inflateInternal(inflater, R.layout.dialog_reward_sdk, null, false, component);
  }

  public static DialogRewardSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRewardSdkBinding)bind(component, view, R.layout.dialog_reward_sdk);
  }
}
