package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.BR;
import com.krishe.rentalpartner.R;

/**
 * Binding for activity_rental_home: the views are resolved by id, the layout has no binding expressions.
 */
public class ActivityRentalHomeBindingImpl extends app.databinding.ActivityRentalHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(51,
            new String[] {"layout_engine_and_device", "layout_home_content", "layout_device_status", "layout_tips", "internet_unavailable_layout", "layout_made_in_india", "layout_made_in_tanzania", "layout_made_in_india"},
            new int[] {43, 44, 45, 46, 47, 48, 49, 50},
            new int[] {R.layout.layout_engine_and_device, R.layout.layout_home_content, R.layout.layout_device_status, R.layout.layout_tips, R.layout.internet_unavailable_layout, R.layout.layout_made_in_india, R.layout.layout_made_in_tanzania, R.layout.layout_made_in_india});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accounting_button, 1);
        sViewsWithIds.put(R.id.engine_button, 2);
        sViewsWithIds.put(R.id.smart_kit_button, 3);
        sViewsWithIds.put(R.id.tracking_button, 4);
        sViewsWithIds.put(R.id.trips_button, 5);
        sViewsWithIds.put(R.id.orders_button, 6);
        sViewsWithIds.put(R.id.weather_button, 7);
        sViewsWithIds.put(R.id.mandi_button, 8);
        sViewsWithIds.put(R.id.diagnostic_button, 9);
        sViewsWithIds.put(R.id.weather_alert_button, 10);
        sViewsWithIds.put(R.id.nearby_services_button, 11);
        sViewsWithIds.put(R.id.share_button, 12);
        sViewsWithIds.put(R.id.btn_action, 13);
        sViewsWithIds.put(R.id.btn_subscription, 14);
        sViewsWithIds.put(R.id.btn_accounts, 15);
        sViewsWithIds.put(R.id.btn_security, 16);
        sViewsWithIds.put(R.id.iv_whatsapp, 17);
        sViewsWithIds.put(R.id.iv_security_dot, 18);
        sViewsWithIds.put(R.id.banner_image, 19);
        sViewsWithIds.put(R.id.cv_glow, 20);
        sViewsWithIds.put(R.id.notification_badge, 21);
        sViewsWithIds.put(R.id.tv_notification_count, 22);
        sViewsWithIds.put(R.id.new_orders_badge, 23);
        sViewsWithIds.put(R.id.tv_subscription_expiry, 24);
        sViewsWithIds.put(R.id.tv_page_indicator, 25);
        sViewsWithIds.put(R.id.tv_tractor_name, 26);
        sViewsWithIds.put(R.id.tv_implement_navigator_title, 27);
        sViewsWithIds.put(R.id.subscription_banner, 28);
        sViewsWithIds.put(R.id.cl_dealer_implement_navigator, 29);
        sViewsWithIds.put(R.id.cl_order_navigator, 30);
        sViewsWithIds.put(R.id.floating_view, 31);
        sViewsWithIds.put(R.id.layout_in_app_dialog, 32);
        sViewsWithIds.put(R.id.card_in_app_dialog, 33);
        sViewsWithIds.put(R.id.layout_video_tile, 34);
        sViewsWithIds.put(R.id.sv_home_container, 35);
        sViewsWithIds.put(R.id.rv_crops, 36);
        sViewsWithIds.put(R.id.view_pager_tractors, 37);
        sViewsWithIds.put(R.id.tractor_tab_layout, 38);
        sViewsWithIds.put(R.id.campaign_view, 39);
        sViewsWithIds.put(R.id.container, 40);
        sViewsWithIds.put(R.id.rv_campaigns, 41);
        sViewsWithIds.put(R.id.bottom_container, 42);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView51;

    public ActivityRentalHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    private ActivityRentalHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.viewpager.widget.ViewPager) bindings[37]
            , (com.google.android.material.tabs.TabLayout) bindings[38]
            , (com.caltalio.krishe.rental.customviews.CampaignBottomNav) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (app.databinding.EngineAndDeviceBinding) bindings[43]
            , (app.databinding.LayoutHomeContentBinding) bindings[44]
            , (app.databinding.LayoutDeviceStatusBinding) bindings[45]
            , (app.databinding.TipsLayoutBinding) bindings[46]
            , (app.databinding.LottieStatusBinding) bindings[47]
            , (app.databinding.LinearItemBinding) bindings[48]
            , (app.databinding.ContainerBinding) bindings[49]
            , (app.databinding.LinearItemBinding) bindings[50]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView51 = (android.widget.LinearLayout) bindings[51];
        this.mboundView51.setTag(null);
        setContainedBinding(this.layoutEngineAndDevice);
        setContainedBinding(this.layoutHomeContent);
        setContainedBinding(this.deviceStatus);
        setContainedBinding(this.acountingTip);
        setContainedBinding(this.layoutNoInternet);
        setContainedBinding(this.layoutMadeInIndia);
        setContainedBinding(this.layoutMadeInTanzania);
        setContainedBinding(this.headerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        layoutEngineAndDevice.invalidateAll();
        layoutHomeContent.invalidateAll();
        deviceStatus.invalidateAll();
        acountingTip.invalidateAll();
        layoutNoInternet.invalidateAll();
        layoutMadeInIndia.invalidateAll();
        layoutMadeInTanzania.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutEngineAndDevice.hasPendingBindings()) {
            return true;
        }
        if (this.layoutHomeContent.hasPendingBindings()) {
            return true;
        }
        if (this.deviceStatus.hasPendingBindings()) {
            return true;
        }
        if (this.acountingTip.hasPendingBindings()) {
            return true;
        }
        if (this.layoutNoInternet.hasPendingBindings()) {
            return true;
        }
        if (this.layoutMadeInIndia.hasPendingBindings()) {
            return true;
        }
        if (this.layoutMadeInTanzania.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.caltalio.krishe.rental.features.rental_home.ui.RentalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.caltalio.krishe.rental.features.rental_home.ui.RentalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setHasDeviceLink(@Nullable java.lang.Boolean hasDeviceLink) {
        this.hasDeviceLink = hasDeviceLink;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setIsEngineOn(@Nullable java.lang.Boolean isEngineOn) {
        this.isEngineOn = isEngineOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setIsConnected(@Nullable java.lang.Boolean isConnected) {
        this.isConnected = isConnected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEngineAndDevice.setLifecycleOwner(lifecycleOwner);
        layoutHomeContent.setLifecycleOwner(lifecycleOwner);
        deviceStatus.setLifecycleOwner(lifecycleOwner);
        acountingTip.setLifecycleOwner(lifecycleOwner);
        layoutNoInternet.setLifecycleOwner(lifecycleOwner);
        layoutMadeInIndia.setLifecycleOwner(lifecycleOwner);
        layoutMadeInTanzania.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEngineAndDevice);
        executeBindingsOn(layoutHomeContent);
        executeBindingsOn(deviceStatus);
        executeBindingsOn(acountingTip);
        executeBindingsOn(layoutNoInternet);
        executeBindingsOn(layoutMadeInIndia);
        executeBindingsOn(layoutMadeInTanzania);
        executeBindingsOn(headerInclude);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
