package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

/**
 * Binding base for activity_security.
 */
public abstract class ActivitySecurityBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView bgCountCurfewAlerts;

    @NonNull
    public final com.google.android.material.card.MaterialCardView bgCountGeofence;

    @NonNull
    public final com.google.android.material.card.MaterialCardView bgCountOverspeeding;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardViewCurfewAlerts;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardViewGeofence;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardViewOverspeeding;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final app.databinding.CardItemBinding deviceTampered;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline helpGuideline;

    @NonNull
    public final android.widget.ImageView imageView3;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrowForwardGeofence;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPrevious;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNext;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHealthIcon;

    @NonNull
    public final android.widget.ImageView ivHelp;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIconCurfewAlerts;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIconGeofence;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIconOverspeeding;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUnsafeIconCurfewAlerts;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUnsafeIconGeofence;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUnsafeIconOverspeeding;

    @NonNull
    public final android.widget.RelativeLayout llIconCf;

    @NonNull
    public final android.widget.RelativeLayout llIconGeofence;

    @NonNull
    public final android.widget.RelativeLayout llIconOv;

    @NonNull
    public final android.widget.LinearLayout llSummary;

    @NonNull
    public final android.widget.LinearLayout layoutAlertCards;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final app.databinding.LottieStatusBinding noInternetLayout;

    @NonNull
    public final android.widget.ProgressBar pbProgress;

    @NonNull
    public final android.widget.ProgressBar pbProgressDailySummary;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAlerts;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton tvDateFilter;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView tvAlertsStatus;

    @NonNull
    public final android.widget.TextView tvCountCurfewAlerts;

    @NonNull
    public final android.widget.TextView tvCountGeofence;

    @NonNull
    public final android.widget.TextView tvCountOverspeeding;

    @NonNull
    public final android.widget.TextView tvDescriptionCurfewAlerts1;

    @NonNull
    public final android.widget.TextView tvDescriptionCurfewAlerts;

    @NonNull
    public final android.widget.TextView tvDescriptionGeofence1;

    @NonNull
    public final android.widget.TextView tvDescriptionGeofence;

    @NonNull
    public final android.widget.TextView tvDescriptionOverspeeding1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTractorCount;

    @NonNull
    public final android.widget.TextView tvSpeedUnit;

    @NonNull
    public final android.widget.TextView tvTimeUnitCurfew;

    @NonNull
    public final android.widget.TextView tvTimeUnitGeofence;

    @NonNull
    public final android.widget.TextView tvTitleCurfewAlerts;

    @NonNull
    public final android.widget.TextView tvTitleGeofence;

    @NonNull
    public final android.widget.TextView tvTitleOverspeeding;

    @NonNull
    public final android.widget.TextView tvToolbarTitle;

    @NonNull
    public final android.widget.TextView tvTractorModel;

    @NonNull
    public final android.widget.TextView tvDescriptionOverspeeding;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUnseenAlerts;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ActivitySecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.card.MaterialCardView bgCountCurfewAlerts,
            com.google.android.material.card.MaterialCardView bgCountGeofence,
            com.google.android.material.card.MaterialCardView bgCountOverspeeding,
            com.google.android.material.card.MaterialCardView cardViewCurfewAlerts,
            com.google.android.material.card.MaterialCardView cardViewGeofence,
            com.google.android.material.card.MaterialCardView cardViewOverspeeding,
            com.google.android.material.appbar.MaterialToolbar toolbar,
            app.databinding.CardItemBinding deviceTampered,
            androidx.constraintlayout.widget.Guideline helpGuideline,
            android.widget.ImageView imageView3,
            androidx.appcompat.widget.AppCompatImageView ivArrowForwardGeofence,
            androidx.appcompat.widget.AppCompatImageView ivPrevious,
            androidx.appcompat.widget.AppCompatImageView ivNext,
            androidx.appcompat.widget.AppCompatImageView ivHealthIcon,
            android.widget.ImageView ivHelp,
            androidx.appcompat.widget.AppCompatImageView ivIconCurfewAlerts,
            androidx.appcompat.widget.AppCompatImageView ivIconGeofence,
            androidx.appcompat.widget.AppCompatImageView ivIconOverspeeding,
            androidx.appcompat.widget.AppCompatImageView ivUnsafeIconCurfewAlerts,
            androidx.appcompat.widget.AppCompatImageView ivUnsafeIconGeofence,
            androidx.appcompat.widget.AppCompatImageView ivUnsafeIconOverspeeding,
            android.widget.RelativeLayout llIconCf,
            android.widget.RelativeLayout llIconGeofence,
            android.widget.RelativeLayout llIconOv,
            android.widget.LinearLayout llSummary,
            android.widget.LinearLayout layoutAlertCards,
            androidx.core.widget.NestedScrollView scrollView,
            app.databinding.LottieStatusBinding noInternetLayout,
            android.widget.ProgressBar pbProgress,
            android.widget.ProgressBar pbProgressDailySummary,
            androidx.recyclerview.widget.RecyclerView rvAlerts,
            androidx.appcompat.widget.AppCompatButton tvDateFilter,
            com.google.android.material.tabs.TabLayout tabLayout,
            android.widget.TextView tvAlertsStatus,
            android.widget.TextView tvCountCurfewAlerts,
            android.widget.TextView tvCountGeofence,
            android.widget.TextView tvCountOverspeeding,
            android.widget.TextView tvDescriptionCurfewAlerts1,
            android.widget.TextView tvDescriptionCurfewAlerts,
            android.widget.TextView tvDescriptionGeofence1,
            android.widget.TextView tvDescriptionGeofence,
            android.widget.TextView tvDescriptionOverspeeding1,
            androidx.appcompat.widget.AppCompatTextView tvTractorCount,
            android.widget.TextView tvSpeedUnit,
            android.widget.TextView tvTimeUnitCurfew,
            android.widget.TextView tvTimeUnitGeofence,
            android.widget.TextView tvTitleCurfewAlerts,
            android.widget.TextView tvTitleGeofence,
            android.widget.TextView tvTitleOverspeeding,
            android.widget.TextView tvToolbarTitle,
            android.widget.TextView tvTractorModel,
            android.widget.TextView tvDescriptionOverspeeding,
            androidx.appcompat.widget.AppCompatTextView tvUnseenAlerts,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgCountCurfewAlerts = bgCountCurfewAlerts;
        this.bgCountGeofence = bgCountGeofence;
        this.bgCountOverspeeding = bgCountOverspeeding;
        this.cardViewCurfewAlerts = cardViewCurfewAlerts;
        this.cardViewGeofence = cardViewGeofence;
        this.cardViewOverspeeding = cardViewOverspeeding;
        this.toolbar = toolbar;
        this.deviceTampered = deviceTampered;
        this.helpGuideline = helpGuideline;
        this.imageView3 = imageView3;
        this.ivArrowForwardGeofence = ivArrowForwardGeofence;
        this.ivPrevious = ivPrevious;
        this.ivNext = ivNext;
        this.ivHealthIcon = ivHealthIcon;
        this.ivHelp = ivHelp;
        this.ivIconCurfewAlerts = ivIconCurfewAlerts;
        this.ivIconGeofence = ivIconGeofence;
        this.ivIconOverspeeding = ivIconOverspeeding;
        this.ivUnsafeIconCurfewAlerts = ivUnsafeIconCurfewAlerts;
        this.ivUnsafeIconGeofence = ivUnsafeIconGeofence;
        this.ivUnsafeIconOverspeeding = ivUnsafeIconOverspeeding;
        this.llIconCf = llIconCf;
        this.llIconGeofence = llIconGeofence;
        this.llIconOv = llIconOv;
        this.llSummary = llSummary;
        this.layoutAlertCards = layoutAlertCards;
        this.scrollView = scrollView;
        this.noInternetLayout = noInternetLayout;
        this.pbProgress = pbProgress;
        this.pbProgressDailySummary = pbProgressDailySummary;
        this.rvAlerts = rvAlerts;
        this.tvDateFilter = tvDateFilter;
        this.tabLayout = tabLayout;
        this.tvAlertsStatus = tvAlertsStatus;
        this.tvCountCurfewAlerts = tvCountCurfewAlerts;
        this.tvCountGeofence = tvCountGeofence;
        this.tvCountOverspeeding = tvCountOverspeeding;
        this.tvDescriptionCurfewAlerts1 = tvDescriptionCurfewAlerts1;
        this.tvDescriptionCurfewAlerts = tvDescriptionCurfewAlerts;
        this.tvDescriptionGeofence1 = tvDescriptionGeofence1;
        this.tvDescriptionGeofence = tvDescriptionGeofence;
        this.tvDescriptionOverspeeding1 = tvDescriptionOverspeeding1;
        this.tvTractorCount = tvTractorCount;
        this.tvSpeedUnit = tvSpeedUnit;
        this.tvTimeUnitCurfew = tvTimeUnitCurfew;
        this.tvTimeUnitGeofence = tvTimeUnitGeofence;
        this.tvTitleCurfewAlerts = tvTitleCurfewAlerts;
        this.tvTitleGeofence = tvTitleGeofence;
        this.tvTitleOverspeeding = tvTitleOverspeeding;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvTractorModel = tvTractorModel;
        this.tvDescriptionOverspeeding = tvDescriptionOverspeeding;
        this.tvUnseenAlerts = tvUnseenAlerts;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySecurityBinding>inflateInternal(inflater, R.layout.activity_security, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySecurityBinding>inflateInternal(inflater, R.layout.activity_security, null, false, component);
    }

    public static ActivitySecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySecurityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySecurityBinding)bind(component, view, R.layout.activity_security);
    }
}
