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
 * Typed view holder for the activity_rewards_faq_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ActivityRewardsFaqSdkBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnContact;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar customToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFaq;

  @NonNull
  public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView;

  protected ActivityRewardsFaqSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnContact, com.google.android.material.appbar.MaterialToolbar customToolbar, androidx.recyclerview.widget.RecyclerView rvFaq, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContact = btnContact;
    this.customToolbar = customToolbar;
    this.rvFaq = rvFaq;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static ActivityRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsFaqSdkBinding>inflateInternal(inflater, R.layout.activity_rewards_faq_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsFaqSdkBinding>inflateInternal(inflater, R.layout.activity_rewards_faq_sdk, null, false, component);
  }

  public static ActivityRewardsFaqSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsFaqSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRewardsFaqSdkBinding)bind(component, view, R.layout.activity_rewards_faq_sdk);
  }
}
