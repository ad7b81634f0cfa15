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
 * Typed view holder for the fragment_offers_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class FragmentOffersSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSomeMore;

  @NonNull
  public final android.widget.ImageView ivSupportHelp;

  @NonNull
  public final android.widget.LinearLayout layoutBanner;

  @NonNull
  public final android.widget.LinearLayout llPendingRewards;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAllRewards;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBestOffers;

  protected FragmentOffersSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSomeMore, android.widget.ImageView ivSupportHelp, android.widget.LinearLayout layoutBanner, android.widget.LinearLayout llPendingRewards, androidx.recyclerview.widget.RecyclerView rvAllRewards, androidx.recyclerview.widget.RecyclerView rvBestOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSomeMore = ivSomeMore;
    this.ivSupportHelp = ivSupportHelp;
    this.layoutBanner = layoutBanner;
    this.llPendingRewards = llPendingRewards;
    this.rvAllRewards = rvAllRewards;
    this.rvBestOffers = rvBestOffers;
  }

  @NonNull
  public static FragmentOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersSdkBinding>inflateInternal(inflater, R.layout.fragment_offers_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersSdkBinding>inflateInternal(inflater, R.layout.fragment_offers_sdk, null, false, component);
  }

  public static FragmentOffersSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOffersSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOffersSdkBinding)bind(component, view, R.layout.fragment_offers_sdk);
  }
}
