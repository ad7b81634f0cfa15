/*
 * Binds the rental home layout: it maps 71 view slots, six included layouts and a
 * RentalHomeViewModel into the base-class fields. In executeBindings it turns four view-model
 * LiveData values into the visibility of the simha-linking, dealer-implement, order-navigator and
 * expense layouts, and into the fuel and servicing total texts. Changes arrive through
 * onFieldChange, which maps each observed slot to a bit in mDirtyFlags, while setViewModel and
 * invalidateAll set their own bits and request a rebind. executeBindings snapshots and clears
 * those bits, derives extra bits in a local copy, and ends by running each included binding.
 * hasPendingBindings, invalidateAll and setLifecycleOwner also visit those same children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltalio.krishe.rental.customviews.CampaignBottomNav;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.krishe.rentalpartner.R;

public class RentalHomeBinding extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // 71 slots: 0 is the FrameLayout root and 1 the ConstraintLayout hosting the six includes
        // placed at 10 to 15. Slots 2 to 9 are located without a VIEW_IDS entry, and 16 to 70 come
        // from the ids below.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(71);
        // layout_tips is included twice, at slots 11 and 12, giving two separate TipsLayoutBinding
        // instances.
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[]{"layout_engine_and_device", "layout_tips", "layout_tips", "internet_unavailable_layout", "layout_made_in_india", "layout_made_in_tanzania"},
                new int[]{10, 11, 12, 13, 14, 15},
                new int[]{R.layout.layout_engine_and_device, R.layout.layout_tips, R.layout.layout_tips, R.layout.internet_unavailable_layout, R.layout.layout_made_in_india, R.layout.layout_made_in_tanzania});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sv_home_container, 16);
        VIEW_IDS.put(R.id.cl_top_view, 17);
        VIEW_IDS.put(R.id.order_count_chip, 18);
        VIEW_IDS.put(R.id.help_guideline, 19);
        VIEW_IDS.put(R.id.viewpager_tractor, 20);
        VIEW_IDS.put(R.id.card_subscription, 21);
        VIEW_IDS.put(R.id.txt_subscription_expires, 22);
        VIEW_IDS.put(R.id.btn_recharge, 23);
        VIEW_IDS.put(R.id.tv_tractor_make_model, 24);
        VIEW_IDS.put(R.id.tab_layout, 25);
        VIEW_IDS.put(R.id.tv_page_counter, 26);
        VIEW_IDS.put(R.id.iv_arrow_right, 27);
        VIEW_IDS.put(R.id.iv_arrow_left, 28);
        VIEW_IDS.put(R.id.iv_whatsapp, 29);
        VIEW_IDS.put(R.id.tv_pulsing_orders, 30);
        VIEW_IDS.put(R.id.tv_this_month_expense, 31);
        VIEW_IDS.put(R.id.iv_diesel, 32);
        VIEW_IDS.put(R.id.iv_servicing, 33);
        VIEW_IDS.put(R.id.guideline22, 34);
        VIEW_IDS.put(R.id.btn_view_accounts, 35);
        VIEW_IDS.put(R.id.iv_accounting_navigator, 36);
        VIEW_IDS.put(R.id.tv_accounting_navigator, 37);
        VIEW_IDS.put(R.id.btn_tracking, 38);
        VIEW_IDS.put(R.id.cv_glow, 39);
        VIEW_IDS.put(R.id.mcv_trips, 40);
        VIEW_IDS.put(R.id.btn_trips, 41);
        VIEW_IDS.put(R.id.mcv_badge_count, 42);
        VIEW_IDS.put(R.id.tv_badge_count, 43);
        VIEW_IDS.put(R.id.ll_option_three, 44);
        VIEW_IDS.put(R.id.btn_accounts, 45);
        VIEW_IDS.put(R.id.btn_security, 46);
        VIEW_IDS.put(R.id.iv_security_dot, 47);
        VIEW_IDS.put(R.id.container, 48);
        VIEW_IDS.put(R.id.rv_campaigns, 49);
        VIEW_IDS.put(R.id.layout_video_tile, 50);
        VIEW_IDS.put(R.id.cl_order_navigator, 51);
        VIEW_IDS.put(R.id.iv_order_navigator, 52);
        VIEW_IDS.put(R.id.iv_btn_order_navigator, 53);
        VIEW_IDS.put(R.id.guideline21, 54);
        VIEW_IDS.put(R.id.iv_simha_navigator, 55);
        VIEW_IDS.put(R.id.tv_simha_linking, 56);
        VIEW_IDS.put(R.id.iv_forward_arrow, 57);
        VIEW_IDS.put(R.id.cl_dealer_implement_navigator, 58);
        VIEW_IDS.put(R.id.tv_implement_title, 59);
        VIEW_IDS.put(R.id.iv_implement_forward_arrow, 60);
        VIEW_IDS.put(R.id.guideline24, 61);
        VIEW_IDS.put(R.id.iv_fb_banner, 62);
        VIEW_IDS.put(R.id.guideline20, 63);
        VIEW_IDS.put(R.id.guideline2, 64);
        VIEW_IDS.put(R.id.guideline4, 65);
        VIEW_IDS.put(R.id.barrier, 66);
        VIEW_IDS.put(R.id.card_in_app_dialog, 67);
        VIEW_IDS.put(R.id.layout_in_app_dialog, 68);
        VIEW_IDS.put(R.id.floating_view, 69);
        VIEW_IDS.put(R.id.campaignView, 70);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4000. That
     * full-refresh bit is part of every 0x5xxx mask tested in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RentalHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private RentalHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 reserves observable slots 0 to 9, which onFieldChange dispatches. Each cast takes its
        // slot index from the tables above, so moving an index there needs the matching change
        // here, in base-constructor order.
        super(bindingComponent, root, 10,
                (TipsLayoutBinding) bindings[12], (Barrier) bindings[66], (Button) bindings[45],
                (AppCompatButton) bindings[23], (Button) bindings[46], (Button) bindings[38],
                (Button) bindings[41], (ConstraintLayout) bindings[35], (CampaignBottomNav) bindings[70],
                (ConstraintLayout) bindings[67], (CardView) bindings[21], (ConstraintLayout) bindings[58],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[51], (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[48], (CardView) bindings[7],
                (MaterialCardView) bindings[39], (CardView) bindings[3], (RelativeLayout) bindings[69],
                (FrameLayout) bindings[0], (Guideline) bindings[64], (Guideline) bindings[63],
                (Guideline) bindings[54], (Guideline) bindings[34], (Guideline) bindings[61],
                (Guideline) bindings[65], (Guideline) bindings[19], (ImageView) bindings[36],
                (AppCompatImageView) bindings[28], (AppCompatImageView) bindings[27], (ImageView) bindings[53],
                (ImageView) bindings[32], (ImageView) bindings[62], (ImageView) bindings[57],
                (ImageView) bindings[2], (ImageView) bindings[60], (ImageView) bindings[52],
                (ImageView) bindings[47], (ImageView) bindings[33], (ImageView) bindings[55],
                (ImageView) bindings[29], (EngineAndDeviceBinding) bindings[10], (RelativeLayout) bindings[68],
                (LinearItemBinding) bindings[14], (ContainerBinding) bindings[15], (TipsLayoutBinding) bindings[11],
                (LinearLayout) bindings[50], (RelativeLayout) bindings[44], (MaterialCardView) bindings[42],
                (MaterialCardView) bindings[40], (LottieStatusBinding) bindings[13], (Chip) bindings[18],
                (RecyclerView) bindings[49], (ScrollView) bindings[16], (TabLayout) bindings[25],
                (ConstraintLayout) bindings[4], (TextView) bindings[37], (TextView) bindings[43],
                (TextView) bindings[5], (TextView) bindings[59], (AppCompatTextView) bindings[26],
                (Chip) bindings[30], (TextView) bindings[6], (TextView) bindings[56],
                (TextView) bindings[31], (TextView) bindings[24], (TextView) bindings[22],
                (ViewPager) bindings[20]);

        // Each included binding becomes a child of this one. Clearing a view's tag removes the
        // marker mapBindings used to locate that view.
        setContainedBinding(this.internetUnavailable);
        this.simhaLinkingLayout.setTag(null);
        this.dealerImplementLayout.setTag(null);
        this.monthlyExpenseLayout.setTag(null);
        this.fuelExpenseLayout.setTag(null);
        this.bannerLayout.setTag(null);
        this.orderNavigatorLayout.setTag(null);
        setContainedBinding(this.engineAndDevice);
        setContainedBinding(this.tipsLayoutAlt);
        setContainedBinding(this.containerBinding);
        setContainedBinding(this.tipsLayout);

        // Slot 1 is the inner ConstraintLayout; slot 0, the FrameLayout root, was passed to the
        // base class.
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);

        setContainedBinding(this.madeInIndiaItem);
        this.servicingExpenseLayout.setTag(null);
        this.fuelTotalText.setTag(null);
        this.servicingTotalText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * The bits set by the included-layout handlers (0x1, 0x4, 0x10, 0x20, 0x80, 0x200) appear in
     * no executeBindings mask. They only make a pass pending, and that pass runs the child
     * bindings at its end.
     */
    private boolean onChangeTipsLayout(TipsLayoutBinding binding, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x80L; }
        return true;
    }

    private boolean onChangeEngineAndDevice(EngineAndDeviceBinding binding, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x10L; }
        return true;
    }

    private boolean onChangeMadeInIndia(LinearItemBinding binding, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        return true;
    }

    private boolean onChangeMadeInTanzania(ContainerBinding binding, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x200L; }
        return true;
    }

    private boolean onChangeTipsLayoutAlt(TipsLayoutBinding binding, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        return true;
    }

    private boolean onChangeInternetUnavailable(LottieStatusBinding binding, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x20L; }
        return true;
    }

    /**
     * Slot 6 is registered with the monthly fuel total. Bit 0x40 falls in mask 0x5040, which
     * rereads the value and rewrites the fuel text.
     */
    private boolean onChangeViewModelTotalAmount(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x40L; }
        return true;
    }

    /**
     * Slot 1 is registered with hasSimhaTractor. Bit 0x2 is in both visibility masks, 0x5002 and
     * 0x5102, so a change recomputes every layout visibility.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        return true;
    }

    /**
     * Slot 8 holds hasMonthlyData. Bit 0x100 is in 0x5102, which reruns the simha branch and, for
     * a non-Simha tractor, lets the monthly-data section read the value.
     */
    private boolean onChangeViewModelIsVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x100L; }
        return true;
    }

    /**
     * Slot 3 holds the servicing total; bit 0x8 selects the 0x5008 section, which rebuilds the
     * servicing text.
     */
    private boolean onChangeViewModelPendingCount(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x8L; }
        return true;
    }

    /**
     * Discards the value; executeBindings reads no header view.
     */
    public void setHeaderView(@Nullable View headerView) {}

    @Override
    public void setShowBanner(@Nullable Boolean showBanner) {}

    /**
     * Stores the flag without setting a dirty bit or requesting a rebind, and executeBindings
     * never reads it.
     */
    @Override
    public void setShowDialog(@Nullable Boolean showDialog) { this.showDialog = showDialog; }

    /**
     * Stores the model and sets bit 0x1000, which every section mask includes, so the next pass
     * rereads all view-model values from the new model.
     */
    @Override
    public void setViewModel(@Nullable RentalHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) { mDirtyFlags |= 0x1000L; }
        // 54 is the id that setVariable routes here, so property observers see the change.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) { dirty = mDirtyFlags; mDirtyFlags = 0L; }

        RentalHomeViewModel vm = viewModel;
        // GONE holds unless the expense section finds no monthly data; the value is only applied
        // when 0x5102 bits are dirty.
        int monthlyVis = View.GONE;
        boolean isSimha;
        int dealerImplementVisible;
        int simhaVisible;
        String valueServicing;
        String valueFuel;

        // Dirty bits: 0x2 simha tractor, 0x8 servicing total, 0x40 fuel total, 0x100 monthly data, 0x1000 view model
        if ((dirty & 0x514AL) != 0L) {
            // 0x5102 combines the full-refresh, view-model, monthly-data and hasSimhaTractor bits.
            long simhaDirty = dirty & 0x5102L;
            if (simhaDirty != 0L) {
                // A null view model leaves this null, so slot 1's registration is cleared and
                // safeUnbox yields false.
                LiveData<Boolean> hasSimhaTractor = vm != null ? vm.hasSimhaTractor : null;
                updateLiveDataRegistration(1, hasSimhaTractor);
                isSimha = ViewDataBinding.safeUnbox(hasSimhaTractor != null ? hasSimhaTractor.getValue() : null);
                if (simhaDirty != 0L) {
                    // These local bits record the branch taken. 0x8000 and 0x200000, the non-Simha
                    // case, open the monthly-data section below, whose mask is 0x208000.
                    if (isSimha) dirty = dirty | 0x10000L | 0x400000L;
                    else dirty = dirty | 0x8000L | 0x200000L;
                }
                if ((dirty & 0x5002L) != 0L) {
                    if (isSimha) dirty = dirty | 0x40000L | 0x1000000L;
                    else dirty = dirty | 0x20000L | 0x800000L;
                }
                // Example: on a full refresh with hasSimhaTractor false, dealer-implement is
                // VISIBLE and simha GONE; true gives the reverse.
                if ((dirty & 0x5002L) != 0L) {
                    dealerImplementVisible = isSimha ? View.GONE : View.VISIBLE;
                    simhaVisible = isSimha ? View.VISIBLE : View.GONE;
                } else {
                    // Zero equals View.VISIBLE, but this path means 0x5002 is clear, and the apply
                    // step checks that same mask, so these values never reach a view.
                    dealerImplementVisible = 0;
                    simhaVisible = 0;
                }
            } else {
                // With simhaDirty clear, the 0x5002 and 0x5102 apply checks are also clear, so
                // these defaults are never written.
                isSimha = false;
                dealerImplementVisible = 0;
                simhaVisible = 0;
            }

            if ((dirty & 0x5008L) != 0L) {
                LiveData<Integer> servicingTotal = vm != null ? vm.monthlyServicingTotal : null;
                updateLiveDataRegistration(3, servicingTotal);
                // Prefixes the rupee sign and a space, so a total of 1200 shows as that sign
                // followed by 1200. A null model or value prints "null" after the sign, because
                // String.valueOf receives a null object.
                valueServicing = "\u20b9 "
                        + String.valueOf(servicingTotal != null ? servicingTotal.getValue() : null);
            } else valueServicing = null;

            if ((dirty & 0x5040L) != 0L) {
                LiveData<Integer> fuelTotal = vm != null ? vm.monthlyFuelTotal : null;
                updateLiveDataRegistration(6, fuelTotal);
                // Same format as the servicing text, taken from the value observed in slot 6.
                valueFuel = "\u20b9 "
                        + String.valueOf(fuelTotal != null ? fuelTotal.getValue() : null);
            } else valueFuel = null;
        } else {
            // Every later apply mask is a subset of 0x514A, so none of these placeholders reaches
            // a view.
            valueServicing = null;
            valueFuel = null;
            isSimha = false;
            dealerImplementVisible = 0;
            simhaVisible = 0;
        }

        boolean hasMonthlyData;
        boolean hideExpenseDetails;
        // Only the non-Simha branch sets 0x8000 or 0x200000, so hasMonthlyData is read and slot 8
        // registered only for a non-Simha tractor.
        if ((dirty & 0x208000L) != 0L) {
            LiveData<Boolean> monthlyData = vm != null ? vm.hasMonthlyData : null;
            updateLiveDataRegistration(8, monthlyData);
            hasMonthlyData = ViewDataBinding.safeUnbox(monthlyData != null ? monthlyData.getValue() : null);
            // Under 0x8000, missing monthly data sets hide to true, which later turns the fuel and
            // servicing layouts GONE.
            hideExpenseDetails = (dirty & 0x8000L) != 0L ? !hasMonthlyData : false;
        } else {
            hasMonthlyData = false;
            hideExpenseDetails = false;
        }

        int fuelVis;
        long expenseDirty = dirty & 0x5102L;
        if (expenseDirty != 0L) {
            // A Simha tractor forces both flags true, so the fuel, servicing and monthly layouts
            // all end GONE.
            if (isSimha) hideExpenseDetails = true;
            if (isSimha) hasMonthlyData = true;
            if (expenseDirty != 0L) dirty |= hideExpenseDetails ? 0x100000L : 0x80000L;
            if ((dirty & 0x5102L) != 0L) dirty |= hasMonthlyData ? 0x4000000L : 0x2000000L;
            fuelVis = hideExpenseDetails ? View.GONE : View.VISIBLE;
            // Example: a non-Simha tractor with no monthly data gives monthly VISIBLE with fuel
            // and servicing GONE; with data it gives the reverse.
            if (!hasMonthlyData) monthlyVis = View.VISIBLE;
        } else {
            // The apply step uses the same 0x5102 mask, so these zeros are never written.
            fuelVis = 0;
            monthlyVis = 0;
        }

        if ((dirty & 0x5002L) != 0L) {
            this.simhaLinkingLayout.setVisibility(simhaVisible);
            this.dealerImplementLayout.setVisibility(dealerImplementVisible);
            // The order navigator shares the simha layout's visibility.
            this.orderNavigatorLayout.setVisibility(simhaVisible);
        }
        if ((dirty & 0x5102L) != 0L) {
            this.monthlyExpenseLayout.setVisibility(monthlyVis);
            this.fuelExpenseLayout.setVisibility(fuelVis);
            // The servicing layout shares the fuel layout's visibility.
            this.servicingExpenseLayout.setVisibility(fuelVis);
        }
        if ((dirty & 0x5040L) != 0L) {
            TextViewBindingAdapter.setText(this.fuelTotalText, valueFuel);
        }
        if ((dirty & 0x5008L) != 0L) {
            TextViewBindingAdapter.setText(this.servicingTotalText, valueServicing);
        }

        // Children run after this level's views are set. executeBindingsOn skips any child with
        // nothing pending.
        ViewDataBinding.executeBindingsOn(this.engineAndDevice);
        ViewDataBinding.executeBindingsOn(this.tipsLayout);
        ViewDataBinding.executeBindingsOn(this.internetUnavailable);
        ViewDataBinding.executeBindingsOn(this.madeInIndiaItem);
        ViewDataBinding.executeBindingsOn(this.tipsLayoutAlt);
        ViewDataBinding.executeBindingsOn(this.containerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Any local bit counts as pending, including the child-change bits. Otherwise the children
        // are asked in turn and the first true wins.
        synchronized (this) { if (mDirtyFlags != 0L) return true; }
        if (this.engineAndDevice.hasPendingBindings()) return true;
        if (this.tipsLayout.hasPendingBindings()) return true;
        if (this.internetUnavailable.hasPendingBindings()) return true;
        if (this.madeInIndiaItem.hasPendingBindings()) return true;
        if (this.tipsLayoutAlt.hasPendingBindings()) return true;
        return this.containerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // 0x4000 alone suffices, since every 0x5xxx section mask includes it and the next pass
        // recomputes each section guarded by them.
        synchronized (this) { mDirtyFlags = 0x4000L; }
        this.engineAndDevice.invalidateAll();
        this.tipsLayout.invalidateAll();
        this.internetUnavailable.invalidateAll();
        this.madeInIndiaItem.invalidateAll();
        this.tipsLayoutAlt.invalidateAll();
        this.containerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1, 3, 6 and 8 match the registrations made in executeBindings, and the others
        // belong to included bindings. A true return asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTipsLayoutAlt((TipsLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 2:
                return onChangeMadeInIndia((LinearItemBinding) object, fieldId);
            case 3:
                return onChangeViewModelPendingCount((MutableLiveData) object, fieldId);
            case 4:
                return onChangeEngineAndDevice((EngineAndDeviceBinding) object, fieldId);
            case 5:
                return onChangeInternetUnavailable((LottieStatusBinding) object, fieldId);
            case 6:
                return onChangeViewModelTotalAmount((MutableLiveData) object, fieldId);
            case 7:
                return onChangeTipsLayout((TipsLayoutBinding) object, fieldId);
            case 8:
                return onChangeViewModelIsVisible((MutableLiveData) object, fieldId);
            case 9:
                return onChangeMadeInTanzania((ContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passes the owner to every child, so their LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(owner);
        this.engineAndDevice.setLifecycleOwner(owner);
        this.tipsLayout.setLifecycleOwner(owner);
        this.internetUnavailable.setLifecycleOwner(owner);
        this.madeInIndiaItem.setLifecycleOwner(owner);
        this.tipsLayoutAlt.setLifecycleOwner(owner);
        this.containerBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only ids 53, 19, 54 and 20 are handled; any other id returns false, telling the caller
        // this layout has no such variable.
        if (53 == variableId) setHeaderView((View) value);
        else if (19 == variableId) setShowBanner((Boolean) value);
        else if (54 == variableId) setViewModel((RentalHomeViewModel) value);
        else if (20 == variableId) setShowDialog((Boolean) value);
        else return false;
        return true;
    }
}
