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
 * Typed view holder for the recyclerview_refer_history_item_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class RecyclerviewReferHistoryItemSdkBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnRemind;

  @NonNull
  public final android.widget.LinearLayout rootBg;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvMonth;

  @NonNull
  public final android.widget.TextView tvReferralName;

  @NonNull
  public final android.widget.TextView tvReferralNumber;

  @NonNull
  public final android.widget.TextView tvStatus;

  protected RecyclerviewReferHistoryItemSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnRemind, android.widget.LinearLayout rootBg, android.widget.TextView tvDate, android.widget.TextView tvMonth, android.widget.TextView tvReferralName, android.widget.TextView tvReferralNumber, android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemind = btnRemind;
    this.rootBg = rootBg;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvReferralName = tvReferralName;
    this.tvReferralNumber = tvReferralNumber;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RecyclerviewReferHistoryItemSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewReferHistoryItemSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewReferHistoryItemSdkBinding>inflateInternal(inflater, R.layout.recyclerview_refer_history_item_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewReferHistoryItemSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewReferHistoryItemSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewReferHistoryItemSdkBinding>inflateInternal(inflater, R.layout.recyclerview_refer_history_item_sdk, null, false, component);
  }

  public static RecyclerviewReferHistoryItemSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewReferHistoryItemSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerviewReferHistoryItemSdkBinding)bind(component, view, R.layout.recyclerview_refer_history_item_sdk);
  }
}
