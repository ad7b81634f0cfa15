/*
 * Builds the referral-history binding from an inflated view tree of 11 slots and keeps it in step
 * with the included no-internet layout. Slot 0 is the scroll view root, slot 1 the RelativeLayout
 * holding the include, slot 2 the include's binding, and slots 3 to 10 come from the ids in
 * sViewsWithIds. Bit 0 of mDirtyFlags records a whole-object change reported by the include, and
 * bit 1 a full invalidation. executeBindings clears both bits and rebinds only the include.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltalio.android.sdk.cointech.BR;
import com.caltalio.android.sdk.cointech.R;

public class ActivityReferralHistorySdkBindingImpl extends ActivityReferralHistorySdkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 11 covers slots 0 to 10, so it must stay above the highest index used in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                        new String[] {"internet_unavailable_layout_sdk"},
                        new int[] {2}, new int[] { R.layout.internet_unavailable_layout_sdk});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.earned_coins_card, 3);
        sViewsWithIds.put(R.id.tv_refer_earn_coins_title, 4);
        sViewsWithIds.put(R.id.rewardLayout, 5);
        sViewsWithIds.put(R.id.ivCoinType, 6);
        sViewsWithIds.put(R.id.tv_coin_reward, 7);
        sViewsWithIds.put(R.id.ll_action_use_this, 8);
        sViewsWithIds.put(R.id.tv_head_recently_referred, 9);
        sViewsWithIds.put(R.id.rc_refer_history, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityReferralHistorySdkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityReferralHistorySdkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the include. The casts follow the parent constructor's
        // parameters, so bindings[3], the earned-coins card, comes first.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // With this binding as its container, the include's rebind requests run through this
        // binding.
        setContainedBinding(this.noInternetLayoutSdk);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x2 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 sets bit 1 and clears any earlier bit 0. The include is then
                // invalidated on its own.
                mDirtyFlags = 0x2L;
        }
        noInternetLayoutSdk.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetLayoutSdk.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noInternetLayoutSdk.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include; any other id is not tracked and reports no change.
                return onChangeNoInternetLayoutSdk((com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayoutSdk(com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBinding NoInternetLayoutSdk, int fieldId) {
        // A whole-object change sets bit 0 and returns true so a rebind is requested; any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Applies the include's pending bindings within this same pass.
        executeBindingsOn(noInternetLayoutSdk);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noInternetLayoutSdk
        flag 1 (0x2L): null
    flag mapping end*/
}
