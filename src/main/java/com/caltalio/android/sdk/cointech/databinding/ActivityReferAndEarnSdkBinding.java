/*
 * Declares typed handles for the views of the refer-and-earn screen layout, plus static entry
 * points that turn that layout into a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_refer_and_earn_sdk, and every bind
 * overload ends in ViewDataBinding.bind with the same id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and
 * hands them to the protected constructor, which stores them in public final fields, so callers
 * read views from these fields instead of looking them up by id.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.android.sdk.cointech.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract with a protected constructor, so only a subclass that has already located each view can
 * create it, and every field is assigned exactly once in that constructor.
 */
public abstract class ActivityReferAndEarnSdkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnHelp;

  @NonNull
  public final LinearLayout btnReferFriends;

  @NonNull
  public final LinearLayout btnViewAllReferHistory;

  @NonNull
  public final LinearLayout coinLeft;

  @NonNull
  public final MaterialToolbar customToolbar;

  @NonNull
  public final MaterialCardView earnedCoinsCard;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivCoinRefer;

  @NonNull
  public final AppCompatImageView ivCoinType;

  @NonNull
  public final AppCompatImageView ivPersonImage;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final LinearLayout llActionUseThis;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llRecentlyReferred;

  /**
   * Holds the nested binding for the included no-internet layout rather than a plain View, so that
   * layout's views are reached through this object.
   */
  @NonNull
  public final InternetUnavailableLayoutSdkBinding noInternetLayoutSdk;

  @NonNull
  public final LinearLayout productLeft;

  @NonNull
  public final RecyclerView rcFaqQuestions;

  @NonNull
  public final RecyclerView rcReferHistory;

  @NonNull
  public final AppCompatImageView referralCampaignBg;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerRefer;

  @NonNull
  public final TextView tvBtnReferTitle;

  @NonNull
  public final TextView tvCoinReward;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvHeadFaqQuestions;

  @NonNull
  public final TextView tvHeadRecentlyReferred;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvReferEarnCoinsTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseThis;

  /**
   * The subclass must pass views in exactly this parameter order. Swapping two parameters of the
   * same type, such as two TextViews, still compiles but wires the wrong view to a field.
   */
  protected ActivityReferAndEarnSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnHelp, LinearLayout btnReferFriends, LinearLayout btnViewAllReferHistory,
      LinearLayout coinLeft, MaterialToolbar customToolbar, MaterialCardView earnedCoinsCard,
      AppCompatImageView ivArrowRight, AppCompatImageView ivCoinRefer, AppCompatImageView ivCoinType,
      AppCompatImageView ivPersonImage, AppCompatImageView ivProductImage, LinearLayout llActionUseThis,
      LinearLayout llFaq, LinearLayout llRecentlyReferred, InternetUnavailableLayoutSdkBinding noInternetLayoutSdk,
      LinearLayout productLeft, RecyclerView rcFaqQuestions, RecyclerView rcReferHistory,
      AppCompatImageView referralCampaignBg, LinearLayout rewardLayout,
      ShimmerFrameLayout shimmerViewContainerRefer, TextView tvBtnReferTitle,
      TextView tvCoinReward, TextView tvCoinTitle, TextView tvHeadFaqQuestions,
      TextView tvHeadRecentlyReferred, TextView tvProductTitle, TextView tvReferEarnCoinsTitle,
      TextView tvTitle, TextView tvUseThis) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.btnReferFriends = btnReferFriends;
    this.btnViewAllReferHistory = btnViewAllReferHistory;
    this.coinLeft = coinLeft;
    this.customToolbar = customToolbar;
    this.earnedCoinsCard = earnedCoinsCard;
    this.ivArrowRight = ivArrowRight;
    this.ivCoinRefer = ivCoinRefer;
    this.ivCoinType = ivCoinType;
    this.ivPersonImage = ivPersonImage;
    this.ivProductImage = ivProductImage;
    this.llActionUseThis = llActionUseThis;
    this.llFaq = llFaq;
    this.llRecentlyReferred = llRecentlyReferred;
    this.noInternetLayoutSdk = noInternetLayoutSdk;
    this.productLeft = productLeft;
    this.rcFaqQuestions = rcFaqQuestions;
    this.rcReferHistory = rcReferHistory;
    this.referralCampaignBg = referralCampaignBg;
    this.rewardLayout = rewardLayout;
    this.shimmerViewContainerRefer = shimmerViewContainerRefer;
    this.tvBtnReferTitle = tvBtnReferTitle;
    this.tvCoinReward = tvCoinReward;
    this.tvCoinTitle = tvCoinTitle;
    this.tvHeadFaqQuestions = tvHeadFaqQuestions;
    this.tvHeadRecentlyReferred = tvHeadRecentlyReferred;
    this.tvProductTitle = tvProductTitle;
    this.tvReferEarnCoinsTitle = tvReferEarnCoinsTitle;
    this.tvTitle = tvTitle;
    this.tvUseThis = tvUseThis;
  }

  /**
   * Inflates a new hierarchy. With attachToRoot true the result is added to root; with false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityReferAndEarnSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload, but with an explicit binding component, which may be
   * null.
   */
  @NonNull
  @Deprecated
  public static ActivityReferAndEarnSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferAndEarnSdkBinding>inflateInternal(inflater, R.layout.activity_refer_and_earn_sdk, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * or window itself, for example through setContentView.
   */
  @NonNull
  public static ActivityReferAndEarnSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferAndEarnSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReferAndEarnSdkBinding>inflateInternal(inflater, R.layout.activity_refer_and_earn_sdk, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ActivityReferAndEarnSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReferAndEarnSdkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_refer_and_earn_sdk, and that layout id is
    // what ViewDataBinding.bind resolves against.
    return (ActivityReferAndEarnSdkBinding)bind(component, view, R.layout.activity_refer_and_earn_sdk);
  }
}
