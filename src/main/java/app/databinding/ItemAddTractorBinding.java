/*
 * Holds typed references to a card-based form with six text-input layouts, five edit texts, two
 * auto-complete fields and a guideline, mapped from a 15-slot array with the card at slot 0.
 * setVariable routes id 51 to setSelectedPosition and reports false for all other ids.
 * invalidateAll uses bit 0x2, and executeBindings only clears the flags, so no view is written
 * during a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public class ItemAddTractorBinding extends AddressFormBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the slot the private constructor casts back. The superclass receives
        // these slots in a different order than they are listed here.
        sViewsWithIds.put(R.id.til_add_tractor, 1);
        sViewsWithIds.put(R.id.et_rental_tractor_name, 2);
        sViewsWithIds.put(R.id.til_company, 3);
        sViewsWithIds.put(R.id.act_company, 4);
        sViewsWithIds.put(R.id.til_models, 5);
        sViewsWithIds.put(R.id.act_model, 6);
        sViewsWithIds.put(R.id.til_price_day, 7);
        sViewsWithIds.put(R.id.tet_price_day, 8);
        sViewsWithIds.put(R.id.til_price_hour, 9);
        sViewsWithIds.put(R.id.tet_price_hour, 10);
        sViewsWithIds.put(R.id.til_price_acre, 11);
        sViewsWithIds.put(R.id.tet_price_acre, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.et_product, 14);
    }

    public ItemAddTractorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 is the root slot plus the 14 mapped ids, the guideline included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemAddTractorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are grouped by view type rather than slot order; for example, slot 12 is
        // passed before slot 8. Reordering two casts of the same type would give a superclass
        // field the wrong view without any cast error.
        super(bindingComponent, root, 0
            , (AutoCompleteTextView) bindings[4]
            , (AutoCompleteTextView) bindings[6]
            , (CardView) bindings[0]
            , (TextInputEditText) bindings[2]
            , (Guideline) bindings[13]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[10]
            , (TextInputEditText) bindings[14]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[9]
            );
        // cardContainer is the slot-0 CardView the superclass stored. Its tag is cleared before
        // the binding is tagged onto the root.
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 for the pending full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The initial all-ones value therefore also reads
            // as pending before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value for id 51 is cast to Integer, so another type throws ClassCastException, while
        // null passes the cast. Any other id returns false, telling the caller the variable was
        // not taken.
        if (51 == variableId) {
            setSelectedPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedPosition(@Nullable java.lang.Integer SelectedPosition) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits without reading them; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
