/*
 * Binds an accounting screen layout onto AccountingMainBinding by collecting its views into a slot
 * array and passing them to the superclass constructor. Two included layouts, a CountBinding and a
 * PersonItemBinding, are embedded as child bindings. Invalidation, pending-binding checks, the
 * lifecycle owner and bind passes are all passed down to them. A change reported by either child
 * sets its own dirty bit through onFieldChange. executeBindings then clears the bits and runs the
 * children's bindings; no variables of this binding feed any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ExpenseReportBinding extends AccountingMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The view in slot 1 holds two includes: item_fuel_service_expense fills slot 2 and
        // item_service_expense fills slot 3, which the private constructor casts to CountBinding
        // and PersonItemBinding.
        sIncludes.setIncludes(1,
            new String[] {"item_fuel_service_expense", "item_service_expense"},
            new int[] {2, 3},
            new int[] {com.krishe.rentalpartner.R.layout.item_fuel_service_expense, com.krishe.rentalpartner.R.layout.item_service_expense});
        // Maps each view id that has no binding expression to a fixed slot in the bindings array.
        // The private constructor reads the same slot numbers, so a number changed here must
        // change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tb_accounting_main, 4);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.iv_yt_btn, 5);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.layout_content, 6);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.len_den_header, 7);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_till_date, 8);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.ll_total_container, 9);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.iv_total_icon, 10);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_total, 11);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_net_income_message, 12);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.divider, 13);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_sell, 14);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_sell_text, 15);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_expense_text, 16);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_expense, 17);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.rcv, 18);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.container, 19);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.rv_campaigns, 20);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.layout_video_tile, 21);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.AddContactContainer, 22);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.share_layout, 26);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.card_in_app_dialog, 23);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.layout_in_app_dialog, 24);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.floating_view, 25);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.header_container, 27);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.bottom_container, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root's view tree into a 29-slot array using the includes and id tables
     * above; the private constructor then unpacks that array.
     */
    public ExpenseReportBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ExpenseReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one observed slot per child binding (0 for the
        // CountBinding, 1 for the PersonItemBinding), matching onFieldChange. Each argument's
        // position must follow the AccountingMainBinding constructor's parameter order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[13]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (CountBinding) bindings[2]
            , (PersonItemBinding) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27], (android.widget.LinearLayout) bindings[28]);
        // Clears the binding tag that mapBindings used to locate this view, leaving the view's tag
        // free.
        this.mainLayout.setTag(null);
        // Registers both children as contained bindings, so a rebind either of them requests is
        // routed through this parent.
        setContainedBinding(this.fuelTotalContainer);
        setContainedBinding(this.servicingTotalContainer);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Links the root view to this binding, which is how DataBindingUtil.getBinding finds it
        // again.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x4, the full-refresh bit, rather than a bit for a
        // particular child.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children keep their own dirty state, so they must be invalidated separately.
        fuelTotalContainer.invalidateAll();
        servicingTotalContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child still has dirty bits; a child can
        // be dirty while the parent is not.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fuelTotalContainer.hasPendingBindings()) {
            return true;
        }
        if (servicingTotalContainer.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their observation follows the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        fuelTotalContainer.setLifecycleOwner(lifecycleOwner);
        servicingTotalContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot: 0 is the CountBinding and 1 the PersonItemBinding.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryState((CountBinding) object, fieldId);
            case 1 :
                return onChangeListState((PersonItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryState(CountBinding SummaryState, int fieldId) {
        // fieldId 0 is the whole-object id. It sets bit 0x1 and returns true so a rebind is
        // scheduled; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListState(PersonItemBinding ListState, int fieldId) {
        // Same rule as above for the second child, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during the pass sets
        // fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings right away, fuel container first, as part of this
        // pass.
        executeBindingsOn(fuelTotalContainer);
        executeBindingsOn(servicingTotalContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fuelTotalContainer
        flag 1 (0x2L): servicingTotalContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
