/*
 * Holds typed references to the nineteen id'd views of a dialog layout (seven images and twelve
 * text views) plus the constraint-layout root. The public constructor fills a 20-slot array from
 * the id table, and the private one hands each cast slot to the superclass, with the root at slot
 * 0. With no variables, the dirty flag only records whether the first scheduled pass has run, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.krishe.rentalpartner.R;

public class DialogPatchDetailsBindingImpl extends DialogPatchDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here are the indexes the private constructor casts. The superclass
        // arguments follow a different order than the slots, so a new view needs both a table
        // entry and an argument in the matching superclass position.
        sViewsWithIds.put(R.id.iv_name, 1);
        sViewsWithIds.put(R.id.tv_name_display, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_phone_number, 4);
        sViewsWithIds.put(R.id.tv_phone_display, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.iv_date_order, 7);
        sViewsWithIds.put(R.id.tv_date_display, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.iv_area, 10);
        sViewsWithIds.put(R.id.tv_area_display, 11);
        sViewsWithIds.put(R.id.tv_area, 12);
        sViewsWithIds.put(R.id.iv_work_done, 13);
        sViewsWithIds.put(R.id.tv_work_display, 14);
        sViewsWithIds.put(R.id.tv_work, 15);
        sViewsWithIds.put(R.id.iv_close_dialog, 16);
        sViewsWithIds.put(R.id.imageView, 17);
        sViewsWithIds.put(R.id.tv_order, 18);
        sViewsWithIds.put(R.id.tv_otp, 19);
    }

    public DialogPatchDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the highest mapped slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogPatchDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot cast to the wrong position would hand a view to a superclass field of the same
        // type without any cast error. For example, swapping slots 12 and 11 would silently
        // exchange two text views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (ImageView) bindings[10]
            , (ImageView) bindings[16]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            );
        // rootLayout is the slot-0 view passed to the superclass. Its tag is cleared before
        // setRootTag marks the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
