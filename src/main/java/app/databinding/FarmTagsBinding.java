/*
 * Connects one screen layout to its views and sub-layouts through the Android Data Binding
 * library. The static tables place three included layouts and thirteen views with ids into a
 * 20-slot array filled by mapBindings. The private constructor casts those slots into the
 * superclass fields. Three contained bindings (the amount block and two caption blocks) are
 * watched as local fields 0 to 2. Their change callbacks set bits 0x1, 0x2 and 0x4 in mDirtyFlags,
 * and invalidateAll sets 0x8. executeBindings clears the flags and runs each child's pending
 * bindings; lifecycle owner and pending checks are passed down to the same three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FarmTagsBinding extends databinding.ActivityAllTripsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 20 binding slots. Each setIncludes call names the parent slot
        // (1, 2 or 3), the include tag, the slot the child binding lands in (4, 5 or 6) and its
        // layout resource. For example, the total work value block inside slot 1 becomes slot 4,
        // which the constructor casts to AmountBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"total_work_value_block"},
            new int[] {4},
            new int[] {com.krishe.rentalpartner.R.layout.total_work_value_block});
        sIncludes.setIncludes(2, 
            new String[] {"include_empty_tag_farms"},
            new int[] {5},
            new int[] {com.krishe.rentalpartner.R.layout.include_empty_tag_farms});
        sIncludes.setIncludes(3, 
            new String[] {"include_empty_tag_farms"},
            new int[] {6},
            new int[] {com.krishe.rentalpartner.R.layout.include_empty_tag_farms});
        // Maps each view id to its slot, 7 to 19. The constructor reads slot 11 as the ChipGroup
        // and slot 7 as the toolbar, so a changed slot number must also change the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.custom_toolbar, 7);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_toolbar_title, 8);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.select_date_btn, 9);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.nestedScrollView, 10);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.chip_group, 11);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.untagged_header, 12);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.iv_untagged, 13);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.untaged_rv, 14);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tagged_header, 15);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.iv_tagged, 16);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.taged_rv, 17);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.ll_measure_area, 18);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_measure_area, 19);
    }
    /**
     * Starting at -1 sets every bit, so the binding counts as pending from the start;
     * invalidateAll in the constructor then replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FarmTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and fills the 20 slots using the two
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FarmTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching the three child bindings that onFieldChange
        // handles as ids 0 to 2. The casts must follow the superclass constructor's parameter
        // order; a wrong index gives a ClassCastException or a field pointing at the wrong view.
        super(bindingComponent, root, 3
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (AmountBinding) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (CaptionTextBinding) bindings[6]
            , (CaptionTextBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            );
        // Registers the amount child with this binding as its container, so the child's rebind
        // requests go through this parent.
        setContainedBinding(this.layoutAmount);
        // Clears the binding tags that mapBindings used to find these containers.
        this.llTagged.setTag(null);
        this.llUntagged.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.taggedEmptyLayout);
        setContainedBinding(this.untaggedEmptyLayout);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll reaches into the three
        // child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any child bits are replaced by the single
                // whole-layout bit. The children are then invalidated as well before requestRebind
                // schedules a pass.
                mDirtyFlags = 0x8L;
        }
        layoutAmount.invalidateAll();
        untaggedEmptyLayout.invalidateAll();
        taggedEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending if this binding's own flags or any of the three children still have
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAmount.hasPendingBindings()) {
            return true;
        }
        if (untaggedEmptyLayout.hasPendingBindings()) {
            return true;
        }
        if (taggedEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the children the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAmount.setLifecycleOwner(lifecycleOwner);
        untaggedEmptyLayout.setLifecycleOwner(lifecycleOwner);
        taggedEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child. Ids 0 and 2 are the two CaptionTextBinding blocks and id 1
        // is the AmountBinding. A true return tells the framework that a rebind is needed; unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstEmptyTagFarms((CaptionTextBinding) object, fieldId);
            case 1 :
                return onChangeTotalWorkValue((AmountBinding) object, fieldId);
            case 2 :
                return onChangeSecondEmptyTagFarms((CaptionTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only when fieldId is 0, which means the whole child object
     * changed; any other field id returns false and causes no rebind. For example, a
     * TotalWorkValue change with fieldId 0 turns the flags from 0x0 into 0x2.
     */
    private boolean onChangeFirstEmptyTagFarms(CaptionTextBinding FirstEmptyTagFarms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalWorkValue(AmountBinding TotalWorkValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondEmptyTagFarms(CaptionTextBinding SecondEmptyTagFarms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change that arrives during their
            // execution sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutAmount);
        executeBindingsOn(untaggedEmptyLayout);
        executeBindingsOn(taggedEmptyLayout);
    }
}
