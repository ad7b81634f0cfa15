/*
 * Drives a screen that lists alerts from one Integer amount: the amount picks whether the alerts
 * container or an included empty-state layout shows, and it fills the total-count text. setAmount
 * and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and touches views only when 0x2 or 0x4 is among them. The included
 * containerNoAlerts binding is kept in step, since invalidation, pending checks, the lifecycle
 * owner and execution are passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class NotificationSettingsBindingImpl extends DashboardActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 24 slots: 0 is the root, 1 to 3 are tagged views, 4 holds the include, and 5
        // to 23 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The layout_no_curfew_alerts include lies inside the view at slot 1, and its binding
        // lands in slot 4, which the constructor casts to ImageTextBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_curfew_alerts"},
            new int[] {4},
            new int[] {com.krishe.rentalpartner.R.layout.layout_no_curfew_alerts});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.nestedScrollView, 5);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.iv_icon, 6);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_today, 7);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.recyclerview, 8);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.progressbar, 9);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.v_horizontal_line, 10);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_settings, 11);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.cv_settings, 12);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_receive_title, 13);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_recive_desc, 14);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.switch_receive_alert, 15);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.v_bottom_horizontal_line, 16);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.ll_curfew_alert_time, 17);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.ll_start_time, 18);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_start_time, 19);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.ll_end_time, 20);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_end_time, 21);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.custom_toolbar, 22);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_toolbar_title, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives a single observed slot, id 0, which onFieldChange routes to
        // onIncludedChanged. Every other argument is read by slot, so each index here must match
        // the tables in the static block.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (ImageTextBinding) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            );
        // These tags marked the views for mapBindings and are cleared once the views are found.
        this.containerAlerts.setTag(null);
        setContainedBinding(this.containerNoAlerts);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includeContainer.setTag(null);
        this.tvTotalAlerts.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings writes all views, even before any amount is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both refresh on the same pass.
        containerNoAlerts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (containerNoAlerts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerNoAlerts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the amount; any other id changes nothing and returns false. A non-null value
        // that is not an Integer throws ClassCastException at the cast.
        if (5 == variableId) {
            setAmount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(@Nullable java.lang.Integer Amount) {
        // The field is written before the dirty bit is set, so an executeBindings that sees the
        // bit also sees the new value.
        this.amount = Amount;
        synchronized(this) {
            // 0x2 marks the amount; with the full-refresh bit 0x4 it makes up the 0x6 mask tested
            // in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included binding; other slots report no change.
                return onIncludedChanged((ImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludedChanged(ImageTextBinding Included, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and reports a change; other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setAmount during the work below
            // sets fresh bits that survive for the next pass instead of being wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.Integer Amount = this.amount;
        int vBooleanFalseViewVISIBLEViewGONE = 0;
        java.lang.String tvKeyValueValueAndroidRStringTotalCurfewAlertsVAmount = null;

        int intAmount21 = 0;
        boolean vBooleanTrue = false;
        boolean vBooleanFalse = false;

        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null amount into 0. Example: amount 3 gives 3 > 0, so the
                // alerts container is VISIBLE and the empty-state root is GONE; 0, a negative
                // value or null gives the reverse.
                intAmount21 = androidx.databinding.ViewDataBinding.safeUnbox(Amount);
                tvKeyValueValueAndroidRStringTotalCurfewAlertsVAmount = tvTotalAlerts.getResources().getString(com.krishe.rentalpartner.R.string.total_curfew_alerts, Amount);

                // with no alerts the empty-state layout replaces the alerts list
                vBooleanTrue = (intAmount21) <= (0);
                vBooleanFalse = (intAmount21) > (0);
        if((dirtyFlags & 0x6L) != 0) {
            if(vBooleanTrue) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(vBooleanFalse) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
                // Both flags come from the same integer and are opposites, so exactly one
                // container is VISIBLE after a pass.
                vBooleanTrueViewVISIBLEViewGONE = vBooleanTrue ? View.VISIBLE : View.GONE;
                vBooleanFalseViewVISIBLEViewGONE = vBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // A pass triggered by bit 0x1 alone leaves these views as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.containerAlerts.setVisibility(vBooleanFalseViewVISIBLEViewGONE);
            this.containerNoAlerts.getRoot().setVisibility(vBooleanTrueViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAlerts, tvKeyValueValueAndroidRStringTotalCurfewAlertsVAmount);
        }
        // Runs on every pass, whatever the flags, so the included layout also flushes its own
        // pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(containerNoAlerts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
