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
 * Typed view holder for the activity_referral_history_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ActivityReferralHistorySdkBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView earnedCoinsCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCoinType;

  @NonNull
  public final android.widget.LinearLayout llActionUseThis;

  @NonNull
  public final com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBinding noInternetLayoutSdk;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcReferHistory;

  @NonNull
  public final android.widget.LinearLayout rewardLayout;

  @NonNull
  public final android.widget.TextView tvCoinReward;

  @NonNull
  public final android.widget.TextView tvHeadRecentlyReferred;

  @NonNull
  public final android.widget.TextView tvReferEarnCoinsTitle;

  protected ActivityReferralHistorySdkBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView earnedCoinsCard, androidx.appcompat.widget.AppCompatImageView ivCoinType, android.widget.LinearLayout llActionUseThis, com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBinding noInternetLayoutSdk, androidx.recyclerview.widget.RecyclerView rcReferHistory, android.widget.LinearLayout rewardLayout, android.widget.TextView tvCoinReward, android.widget.TextView tvHeadRecentlyReferred, android.widget.TextView tvReferEarnCoinsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earnedCoinsCard = earnedCoinsCard;
    this.ivCoinType = ivCoinType;
    this.llActionUseThis = llActionUseThis;
    this.noInternetLayoutSdk = noInternetLayoutSdk;
    this.rcReferHistory = rcReferHistory;
    this.rewardLayout = rewardLayout;
    this.tvCoinReward = tvCoinReward;
    this.tvHeadRecentlyReferred = tvHeadRecentlyReferred;
    this.tvReferEarnCoinsTitle = tvReferEarnCoinsTitle;
  }

  @NonNull
  public static ActivityReferralHistorySdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferralHistorySdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferralHistorySdkBinding>inflateInternal(inflater, R.layout.activity_referral_history_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReferralHistorySdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferralHistorySdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferralHistorySdkBinding>inflateInternal(inflater, R.layout.activity_referral_history_sdk, null, false, component);
  }

  public static ActivityReferralHistorySdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReferralHistorySdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReferralHistorySdkBinding)bind(component, view, R.layout.activity_referral_history_sdk);
  }
}
