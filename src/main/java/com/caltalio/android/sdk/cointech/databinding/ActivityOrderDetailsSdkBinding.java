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
 * Typed view holder for the activity_order_details_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ActivityOrderDetailsSdkBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnClaim;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar customToolbar;

  @NonNull
  public final com.caltalio.android.sdk.cointech.databinding.ItemMenuWalletSdkBinding itemBalance;

  @NonNull
  public final android.widget.ImageView ivOrderBanner;

  @NonNull
  public final android.webkit.WebView wvAboutOffer;

  @NonNull
  public final android.webkit.WebView wvTnc;

  protected ActivityOrderDetailsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnClaim, com.google.android.material.appbar.MaterialToolbar customToolbar, com.caltalio.android.sdk.cointech.databinding.ItemMenuWalletSdkBinding itemBalance, android.widget.ImageView ivOrderBanner, android.webkit.WebView wvAboutOffer, android.webkit.WebView wvTnc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaim = btnClaim;
    this.customToolbar = customToolbar;
    this.itemBalance = itemBalance;
    this.ivOrderBanner = ivOrderBanner;
    this.wvAboutOffer = wvAboutOffer;
    this.wvTnc = wvTnc;
  }

  @NonNull
  public static ActivityOrderDetailsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsSdkBinding>inflateInternal(inflater, R.layout.activity_order_details_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsSdkBinding>inflateInternal(inflater, R.layout.activity_order_details_sdk, null, false, component);
  }

  public static ActivityOrderDetailsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailsSdkBinding)bind(component, view, R.layout.activity_order_details_sdk);
  }
}
