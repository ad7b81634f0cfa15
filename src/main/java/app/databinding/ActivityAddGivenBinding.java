/*
 * Holds typed references to the twelve id'd views of a constraint-layout screen (text fields, a
 * date field, an image, containers and two buttons). The public constructor builds a 13-slot array
 * with mapBindings and the id table, and the private one casts each slot into the superclass. It
 * then clears the root tag, tags the root with this binding and schedules one pass. No variables
 * are bound, so the dirty flag only records whether that first pass has run, and executeBindings
 * just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.krishe.rentalpartner.R;

public class ActivityAddGivenBinding extends AddGivenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each layout id maps to the slot the private constructor later casts back. Slot 0 is
        // reserved for the root, so ids start at 1.
        sViewsWithIds.put(R.id.tv_given_title, 1);
        sViewsWithIds.put(R.id.et_given, 2);
        sViewsWithIds.put(R.id.tv_amount_hint, 3);
        sViewsWithIds.put(R.id.tv_date_desc, 4);
        sViewsWithIds.put(R.id.act_date, 5);
        sViewsWithIds.put(R.id.ll_add_photo, 6);
        sViewsWithIds.put(R.id.iv_image_add, 7);
        sViewsWithIds.put(R.id.tv_add, 8);
        sViewsWithIds.put(R.id.et_description, 9);
        sViewsWithIds.put(R.id.ll_button_container, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.btn_add_entry, 12);
    }

    @NonNull
    private final ConstraintLayout rootView;

    public ActivityAddGivenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must be one more than the largest slot index, 12, to leave room for the root at
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddGivenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered to match the superclass parameters, not slot order. The 0 means no
        // observable local fields are tracked, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (AutoCompleteTextView) bindings[5]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[11]
            , (EditText) bindings[9]
            , (EditText) bindings[2]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings used to find this view, before setRootTag stores the
        // binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the pending bit and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it stands for a pending full pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings write it
            // under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set without storing the value or touching the dirty flag.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to views; clearing the flag is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
