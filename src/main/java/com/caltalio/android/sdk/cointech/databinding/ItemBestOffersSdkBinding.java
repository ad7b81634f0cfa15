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
 * Typed view holder for the item_best_offers_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ItemBestOffersSdkBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnRewardCta;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerMain;

  @NonNull
  public final android.widget.ImageView ivClaim;

  @NonNull
  public final android.widget.TextView tvOfferName;

  @Bindable
  protected com.caltalio.android.sdk.cointech.features.wallet.data.Offer mOfferItem;

  protected ItemBestOffersSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnRewardCta, androidx.constraintlayout.widget.ConstraintLayout containerMain, android.widget.ImageView ivClaim, android.widget.TextView tvOfferName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRewardCta = btnRewardCta;
    this.containerMain = containerMain;
    this.ivClaim = ivClaim;
    this.tvOfferName = tvOfferName;
  }

  public abstract void setOfferItem(@Nullable com.caltalio.android.sdk.cointech.features.wallet.data.Offer offerItem);

  @Nullable
  public com.caltalio.android.sdk.cointech.features.wallet.data.Offer getOfferItem() {
    return mOfferItem;
  }

  @NonNull
  public static ItemBestOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBestOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBestOffersSdkBinding>inflateInternal(inflater, R.layout.item_best_offers_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBestOffersSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBestOffersSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBestOffersSdkBinding>inflateInternal(inflater, R.layout.item_best_offers_sdk, null, false, component);
  }

  public static ItemBestOffersSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBestOffersSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBestOffersSdkBinding)bind(component, view, R.layout.item_best_offers_sdk);
  }
}
