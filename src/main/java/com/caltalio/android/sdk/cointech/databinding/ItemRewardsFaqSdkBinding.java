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
 * Typed view holder for the item_rewards_faq_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ItemRewardsFaqSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAnswer;

  @NonNull
  public final android.widget.TextView tvQuestion;

  protected ItemRewardsFaqSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAnswer, android.widget.TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static ItemRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRewardsFaqSdkBinding>inflateInternal(inflater, R.layout.item_rewards_faq_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRewardsFaqSdkBinding>inflateInternal(inflater, R.layout.item_rewards_faq_sdk, null, false, component);
  }

  public static ItemRewardsFaqSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardsFaqSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRewardsFaqSdkBinding)bind(component, view, R.layout.item_rewards_faq_sdk);
  }
}
