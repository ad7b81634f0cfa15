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
 * Typed view holder for the item_claimed_offers_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ItemClaimedOffersSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClaimed;

  @NonNull
  public final android.widget.ImageView ivStatusIcon;

  @NonNull
  public final android.widget.LinearLayout llStatus;

  @NonNull
  public final android.widget.TextView tvClaimedOn;

  @NonNull
  public final android.widget.TextView tvStatusTitle;

  protected ItemClaimedOffersSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClaimed, android.widget.ImageView ivStatusIcon, android.widget.LinearLayout llStatus, android.widget.TextView tvClaimedOn, android.widget.TextView tvStatusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClaimed = ivClaimed;
    this.ivStatusIcon = ivStatusIcon;
    this.llStatus = llStatus;
    this.tvClaimedOn = tvClaimedOn;
    this.tvStatusTitle = tvStatusTitle;
  }

  @NonNull
  public static ItemClaimedOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClaimedOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClaimedOffersSdkBinding>inflateInternal(inflater, R.layout.item_claimed_offers_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClaimedOffersSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClaimedOffersSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClaimedOffersSdkBinding>inflateInternal(inflater, R.layout.item_claimed_offers_sdk, null, false, component);
  }

  public static ItemClaimedOffersSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaimedOffersSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClaimedOffersSdkBinding)bind(component, view, R.layout.item_claimed_offers_sdk);
  }
}
