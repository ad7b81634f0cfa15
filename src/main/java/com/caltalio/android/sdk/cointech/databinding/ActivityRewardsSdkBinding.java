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
 * Typed view holder for the activity_rewards_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ActivityRewardsSdkBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnFaq;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnHistory;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clClaimedOffersContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOffersContainer;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar customToolbar;

  @NonNull
  public final com.caltalio.android.sdk.cointech.databinding.AvailableKrisheCoinsSdkBinding includeAvailableKrisheCoin;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpRewards;

  @Bindable
  protected java.lang.Integer mTabno;

  protected ActivityRewardsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnFaq, com.google.android.material.button.MaterialButton btnHistory, androidx.constraintlayout.widget.ConstraintLayout clClaimedOffersContainer, androidx.constraintlayout.widget.ConstraintLayout clOffersContainer, com.google.android.material.appbar.MaterialToolbar customToolbar, com.caltalio.android.sdk.cointech.databinding.AvailableKrisheCoinsSdkBinding includeAvailableKrisheCoin, androidx.viewpager2.widget.ViewPager2 vpRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFaq = btnFaq;
    this.btnHistory = btnHistory;
    this.clClaimedOffersContainer = clClaimedOffersContainer;
    this.clOffersContainer = clOffersContainer;
    this.customToolbar = customToolbar;
    this.includeAvailableKrisheCoin = includeAvailableKrisheCoin;
    this.vpRewards = vpRewards;
  }

  public abstract void setTabno(@Nullable java.lang.Integer tabno);

  @Nullable
  public java.lang.Integer getTabno() {
    return mTabno;
  }

  @NonNull
  public static ActivityRewardsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsSdkBinding>inflateInternal(inflater, R.layout.activity_rewards_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsSdkBinding>inflateInternal(inflater, R.layout.activity_rewards_sdk, null, false, component);
  }

  public static ActivityRewardsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRewardsSdkBinding)bind(component, view, R.layout.activity_rewards_sdk);
  }
}
