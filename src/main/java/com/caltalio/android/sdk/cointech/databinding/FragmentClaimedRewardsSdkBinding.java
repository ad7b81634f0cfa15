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
 * Typed view holder for the fragment_claimed_rewards_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class FragmentClaimedRewardsSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llNoOffer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBestOffers;

  protected FragmentClaimedRewardsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llNoOffer, androidx.recyclerview.widget.RecyclerView rvBestOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoOffer = llNoOffer;
    this.rvBestOffers = rvBestOffers;
  }

  @NonNull
  public static FragmentClaimedRewardsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClaimedRewardsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClaimedRewardsSdkBinding>inflateInternal(inflater, R.layout.fragment_claimed_rewards_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClaimedRewardsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClaimedRewardsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentClaimedRewardsSdkBinding>inflateInternal(inflater, R.layout.fragment_claimed_rewards_sdk, null, false, component);
  }

  public static FragmentClaimedRewardsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClaimedRewardsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClaimedRewardsSdkBinding)bind(component, view, R.layout.fragment_claimed_rewards_sdk);
  }
}
