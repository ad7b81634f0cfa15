package app.databinding;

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
 * Binding base for activity_rental_home. Main screen of a tractor owner: navigation buttons, tractor pager, engine and device card, tips and campaign banners.
 */
public abstract class ActivityRentalHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button accountingButton;

    @NonNull
    public final android.widget.Button engineButton;

    @NonNull
    public final android.widget.Button smartKitButton;

    @NonNull
    public final android.widget.Button trackingButton;

    @NonNull
    public final android.widget.Button tripsButton;

    @NonNull
    public final android.widget.Button ordersButton;

    @NonNull
    public final android.widget.Button weatherButton;

    @NonNull
    public final android.widget.Button mandiButton;

    @NonNull
    public final android.widget.Button diagnosticButton;

    @NonNull
    public final android.widget.Button weatherAlertButton;

    @NonNull
    public final android.widget.Button nearbyServicesButton;

    @NonNull
    public final android.widget.Button shareButton;

    @NonNull
    public final android.widget.Button btnAction;

    @NonNull
    public final android.widget.Button btnSubscription;

    @NonNull
    public final android.widget.Button btnAccounts;

    @NonNull
    public final android.widget.Button btnSecurity;

    @NonNull
    public final android.widget.ImageView ivWhatsapp;

    @NonNull
    public final android.widget.ImageView ivSecurityDot;

    @NonNull
    public final android.widget.ImageView bannerImage;

    @NonNull
    public final androidx.cardview.widget.CardView cvGlow;

    @NonNull
    public final android.view.View notificationBadge;

    @NonNull
    public final android.widget.TextView tvNotificationCount;

    @NonNull
    public final android.widget.TextView newOrdersBadge;

    @NonNull
    public final android.widget.TextView tvSubscriptionExpiry;

    @NonNull
    public final android.widget.TextView tvPageIndicator;

    @NonNull
    public final android.widget.TextView tvTractorName;

    @NonNull
    public final android.widget.TextView tvImplementNavigatorTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subscriptionBanner;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDealerImplementNavigator;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderNavigator;

    @NonNull
    public final android.widget.RelativeLayout floatingView;

    @NonNull
    public final android.widget.RelativeLayout layoutInAppDialog;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardInAppDialog;

    @NonNull
    public final android.widget.LinearLayout layoutVideoTile;

    @NonNull
    public final androidx.core.widget.NestedScrollView svHomeContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCrops;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPagerTractors;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tractorTabLayout;

    @NonNull
    public final com.caltalio.krishe.rental.customviews.CampaignBottomNav campaignView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCampaigns;

    @NonNull
    public final android.widget.LinearLayout bottomContainer;

    @NonNull
    public final app.databinding.EngineAndDeviceBinding layoutEngineAndDevice;

    @NonNull
    public final app.databinding.LayoutHomeContentBinding layoutHomeContent;

    @NonNull
    public final app.databinding.LayoutDeviceStatusBinding deviceStatus;

    @NonNull
    public final app.databinding.TipsLayoutBinding acountingTip;

    @NonNull
    public final app.databinding.LottieStatusBinding layoutNoInternet;

    @NonNull
    public final app.databinding.LinearItemBinding layoutMadeInIndia;

    @NonNull
    public final app.databinding.ContainerBinding layoutMadeInTanzania;

    @NonNull
    public final app.databinding.LinearItemBinding headerInclude;

    @Bindable
    protected com.caltalio.krishe.rental.features.rental_home.ui.RentalViewModel viewModel;

    @Bindable
    protected java.lang.Boolean hasDeviceLink;

    @Bindable
    protected java.lang.Boolean isEngineOn;

    @Bindable
    protected java.lang.Boolean isConnected;

    protected ActivityRentalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button accountingButton,
            android.widget.Button engineButton,
            android.widget.Button smartKitButton,
            android.widget.Button trackingButton,
            android.widget.Button tripsButton,
            android.widget.Button ordersButton,
            android.widget.Button weatherButton,
            android.widget.Button mandiButton,
            android.widget.Button diagnosticButton,
            android.widget.Button weatherAlertButton,
            android.widget.Button nearbyServicesButton,
            android.widget.Button shareButton,
            android.widget.Button btnAction,
            android.widget.Button btnSubscription,
            android.widget.Button btnAccounts,
            android.widget.Button btnSecurity,
            android.widget.ImageView ivWhatsapp,
            android.widget.ImageView ivSecurityDot,
            android.widget.ImageView bannerImage,
            androidx.cardview.widget.CardView cvGlow,
            android.view.View notificationBadge,
            android.widget.TextView tvNotificationCount,
            android.widget.TextView newOrdersBadge,
            android.widget.TextView tvSubscriptionExpiry,
            android.widget.TextView tvPageIndicator,
            android.widget.TextView tvTractorName,
            android.widget.TextView tvImplementNavigatorTitle,
            androidx.constraintlayout.widget.ConstraintLayout subscriptionBanner,
            androidx.constraintlayout.widget.ConstraintLayout clDealerImplementNavigator,
            androidx.constraintlayout.widget.ConstraintLayout clOrderNavigator,
            android.widget.RelativeLayout floatingView,
            android.widget.RelativeLayout layoutInAppDialog,
            androidx.constraintlayout.widget.ConstraintLayout cardInAppDialog,
            android.widget.LinearLayout layoutVideoTile,
            androidx.core.widget.NestedScrollView svHomeContainer,
            androidx.recyclerview.widget.RecyclerView rvCrops,
            androidx.viewpager.widget.ViewPager viewPagerTractors,
            com.google.android.material.tabs.TabLayout tractorTabLayout,
            com.caltalio.krishe.rental.customviews.CampaignBottomNav campaignView,
            androidx.constraintlayout.widget.ConstraintLayout container,
            androidx.recyclerview.widget.RecyclerView rvCampaigns,
            android.widget.LinearLayout bottomContainer,
            app.databinding.EngineAndDeviceBinding layoutEngineAndDevice,
            app.databinding.LayoutHomeContentBinding layoutHomeContent,
            app.databinding.LayoutDeviceStatusBinding deviceStatus,
            app.databinding.TipsLayoutBinding acountingTip,
            app.databinding.LottieStatusBinding layoutNoInternet,
            app.databinding.LinearItemBinding layoutMadeInIndia,
            app.databinding.ContainerBinding layoutMadeInTanzania,
            app.databinding.LinearItemBinding headerInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountingButton = accountingButton;
        this.engineButton = engineButton;
        this.smartKitButton = smartKitButton;
        this.trackingButton = trackingButton;
        this.tripsButton = tripsButton;
        this.ordersButton = ordersButton;
        this.weatherButton = weatherButton;
        this.mandiButton = mandiButton;
        this.diagnosticButton = diagnosticButton;
        this.weatherAlertButton = weatherAlertButton;
        this.nearbyServicesButton = nearbyServicesButton;
        this.shareButton = shareButton;
        this.btnAction = btnAction;
        this.btnSubscription = btnSubscription;
        this.btnAccounts = btnAccounts;
        this.btnSecurity = btnSecurity;
        this.ivWhatsapp = ivWhatsapp;
        this.ivSecurityDot = ivSecurityDot;
        this.bannerImage = bannerImage;
        this.cvGlow = cvGlow;
        this.notificationBadge = notificationBadge;
        this.tvNotificationCount = tvNotificationCount;
        this.newOrdersBadge = newOrdersBadge;
        this.tvSubscriptionExpiry = tvSubscriptionExpiry;
        this.tvPageIndicator = tvPageIndicator;
        this.tvTractorName = tvTractorName;
        this.tvImplementNavigatorTitle = tvImplementNavigatorTitle;
        this.subscriptionBanner = subscriptionBanner;
        this.clDealerImplementNavigator = clDealerImplementNavigator;
        this.clOrderNavigator = clOrderNavigator;
        this.floatingView = floatingView;
        this.layoutInAppDialog = layoutInAppDialog;
        this.cardInAppDialog = cardInAppDialog;
        this.layoutVideoTile = layoutVideoTile;
        this.svHomeContainer = svHomeContainer;
        this.rvCrops = rvCrops;
        this.viewPagerTractors = viewPagerTractors;
        this.tractorTabLayout = tractorTabLayout;
        this.campaignView = campaignView;
        this.container = container;
        this.rvCampaigns = rvCampaigns;
        this.bottomContainer = bottomContainer;
        this.layoutEngineAndDevice = layoutEngineAndDevice;
        this.layoutHomeContent = layoutHomeContent;
        this.deviceStatus = deviceStatus;
        this.acountingTip = acountingTip;
        this.layoutNoInternet = layoutNoInternet;
        this.layoutMadeInIndia = layoutMadeInIndia;
        this.layoutMadeInTanzania = layoutMadeInTanzania;
        this.headerInclude = headerInclude;
    }

    public abstract void setViewModel(@Nullable com.caltalio.krishe.rental.features.rental_home.ui.RentalViewModel viewModel);

    @Nullable
    public com.caltalio.krishe.rental.features.rental_home.ui.RentalViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setHasDeviceLink(@Nullable java.lang.Boolean hasDeviceLink);

    @Nullable
    public java.lang.Boolean getHasDeviceLink() {
        return hasDeviceLink;
    }

    public abstract void setIsEngineOn(@Nullable java.lang.Boolean isEngineOn);

    @Nullable
    public java.lang.Boolean getIsEngineOn() {
        return isEngineOn;
    }

    public abstract void setIsConnected(@Nullable java.lang.Boolean isConnected);

    @Nullable
    public java.lang.Boolean getIsConnected() {
        return isConnected;
    }

    @NonNull
    public static ActivityRentalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRentalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRentalHomeBinding>inflateInternal(inflater, R.layout.activity_rental_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRentalHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRentalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRentalHomeBinding>inflateInternal(inflater, R.layout.activity_rental_home, null, false, component);
    }

    public static ActivityRentalHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRentalHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRentalHomeBinding)bind(component, view, R.layout.activity_rental_home);
    }
}
