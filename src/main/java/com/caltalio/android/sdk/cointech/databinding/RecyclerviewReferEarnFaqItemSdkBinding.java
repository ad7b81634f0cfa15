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
 * Typed view holder for the recyclerview_refer_earn_faq_item_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class RecyclerviewReferEarnFaqItemSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAnswer;

  @NonNull
  public final android.widget.TextView tvQuestion;

  protected RecyclerviewReferEarnFaqItemSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAnswer, android.widget.TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static RecyclerviewReferEarnFaqItemSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewReferEarnFaqItemSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewReferEarnFaqItemSdkBinding>inflateInternal(inflater, R.layout.recyclerview_refer_earn_faq_item_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewReferEarnFaqItemSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewReferEarnFaqItemSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewReferEarnFaqItemSdkBinding>inflateInternal(inflater, R.layout.recyclerview_refer_earn_faq_item_sdk, null, false, component);
  }

  public static RecyclerviewReferEarnFaqItemSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewReferEarnFaqItemSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerviewReferEarnFaqItemSdkBinding)bind(component, view, R.layout.recyclerview_refer_earn_faq_item_sdk);
  }
}
