/*
 * Builds the refer-and-earn binding from an inflated view tree and keeps it in step with the
 * included no-internet layout. mapBindings walks the tree once into a 32-slot array: slot 0 is the
 * scroll view root, slot 1 the RelativeLayout holding the include, slot 2 the include's binding,
 * and slots 3 to 31 the views listed in sViewsWithIds. Notifications from the include set bit 0 of
 * mDirtyFlags, and invalidateAll sets bit 1. executeBindings clears both bits and evaluates
 * nothing of its own; it only forwards the pass to the include.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltalio.android.sdk.cointech.BR;
import com.caltalio.android.sdk.cointech.R;

public class ActivityReferAndEarnSdkBindingImpl extends ActivityReferAndEarnSdkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 32 is the total slot count, including the root and the include. setIncludes records that
        // the view in slot 1 contains internet_unavailable_layout_sdk, whose binding is stored in
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1,
                        new String[] {"internet_unavailable_layout_sdk"},
                        new int[] {2}, new int[] { R.layout.internet_unavailable_layout_sdk});
        // Maps view ids to slot indexes, which the private constructor then reads. For example,
        // btn_help maps to slot 4, and bindings[4] becomes btnHelp.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_toolbar, 3);
        sViewsWithIds.put(R.id.btn_help, 4);
        sViewsWithIds.put(R.id.referralCampaignBg, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.product_left, 7);
        sViewsWithIds.put(R.id.iv_product_image, 8);
        sViewsWithIds.put(R.id.tv_product_title, 9);
        sViewsWithIds.put(R.id.coin_left, 10);
        sViewsWithIds.put(R.id.iv_coin_refer, 11);
        sViewsWithIds.put(R.id.tv_coin_title, 12);
        sViewsWithIds.put(R.id.iv_person_image, 13);
        sViewsWithIds.put(R.id.shimmer_view_container_refer, 14);
        sViewsWithIds.put(R.id.btn_refer_friends, 15);
        sViewsWithIds.put(R.id.tv_btn_refer_title, 16);
        sViewsWithIds.put(R.id.ll_recently_referred, 17);
        sViewsWithIds.put(R.id.tv_head_recently_referred, 18);
        sViewsWithIds.put(R.id.rc_refer_history, 19);
        sViewsWithIds.put(R.id.btn_view_all_refer_history, 20);
        sViewsWithIds.put(R.id.earned_coins_card, 21);
        sViewsWithIds.put(R.id.tv_refer_earn_coins_title, 22);
        sViewsWithIds.put(R.id.rewardLayout, 23);
        sViewsWithIds.put(R.id.ivCoinType, 24);
        sViewsWithIds.put(R.id.tv_coin_reward, 25);
        sViewsWithIds.put(R.id.ll_action_use_this, 26);
        sViewsWithIds.put(R.id.tv_use_this, 27);
        sViewsWithIds.put(R.id.iv_arrow_right, 28);
        sViewsWithIds.put(R.id.ll_faq, 29);
        sViewsWithIds.put(R.id.tv_head_faq_questions, 30);
        sViewsWithIds.put(R.id.rc_faq_questions, 31);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityReferAndEarnSdkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityReferAndEarnSdkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the one observed local field, the include. The casts follow the parent
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags the binding layout put on these views so mapBindings could find them.
        this.rootScrollView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.noInternetLayoutSdk);
        setRootTag(root);
        // The field initializer sets mDirtyFlags to all ones once super() returns; this call then
        // replaces that value with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind. The include is invalidated separately because its
                // dirty state lives in its own binding.
                mDirtyFlags = 0x2L;
        }
        noInternetLayoutSdk.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. Otherwise the include is asked, so work pending
            // there also counts.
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
        // Stores nothing and reports true for any variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observable data in the include follows the same lifecycle owner.
        noInternetLayoutSdk.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayoutSdk((com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayoutSdk(com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBinding NoInternetLayoutSdk, int fieldId) {
        // Only a whole-object notification sets bit 0, for example turning flags 0x2 into 0x3. Any
        // other field id returns false, so no rebind is requested for it.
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
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the pass sets fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noInternetLayoutSdk);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noInternetLayoutSdk
        flag 1 (0x2L): null
    flag mapping end*/
}
