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
 * Typed view holder for the dialog_youtube_preview_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class DialogYoutubePreviewSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView;

  protected DialogYoutubePreviewSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static DialogYoutubePreviewSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogYoutubePreviewSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogYoutubePreviewSdkBinding>inflateInternal(inflater, R.layout.dialog_youtube_preview_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogYoutubePreviewSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogYoutubePreviewSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogYoutubePreviewSdkBinding>inflateInternal(inflater, R.layout.dialog_youtube_preview_sdk, null, false, component);
  }

  public static DialogYoutubePreviewSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogYoutubePreviewSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogYoutubePreviewSdkBinding)bind(component, view, R.layout.dialog_youtube_preview_sdk);
  }
}
