package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;

/**
 * Typed view holder for the dialog_audio_playback_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class DialogAudioPlaybackSdkBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnCall;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnShare;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.ImageView ivPlayPause;

  @NonNull
  public final android.widget.LinearLayout llSubtitle;

  @NonNull
  public final android.widget.SeekBar sbAudio;

  @NonNull
  public final android.widget.TextView tvProgressTime;

  @NonNull
  public final android.widget.TextView tvSubTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTotalTime;

  @Bindable
  protected java.lang.String mTitle;

  protected DialogAudioPlaybackSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnCall, com.google.android.material.button.MaterialButton btnShare, android.widget.ImageView ivIcon, android.widget.ImageView ivPlayPause, android.widget.LinearLayout llSubtitle, android.widget.SeekBar sbAudio, android.widget.TextView tvProgressTime, android.widget.TextView tvSubTitle, android.widget.TextView tvTitle, android.widget.TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnShare = btnShare;
    this.ivIcon = ivIcon;
    this.ivPlayPause = ivPlayPause;
    this.llSubtitle = llSubtitle;
    this.sbAudio = sbAudio;
    this.tvProgressTime = tvProgressTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogAudioPlaybackSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioPlaybackSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioPlaybackSdkBinding>inflateInternal(inflater, R.layout.dialog_audio_playback_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioPlaybackSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioPlaybackSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioPlaybackSdkBinding>inflateInternal(inflater, R.layout.dialog_audio_playback_sdk, null, false, component);
  }

  public static DialogAudioPlaybackSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioPlaybackSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAudioPlaybackSdkBinding)bind(component, view, R.layout.dialog_audio_playback_sdk);
  }
}
