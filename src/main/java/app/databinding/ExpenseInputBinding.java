/*
 * Concrete AmountEditBinding for an expense-entry layout with no bound variables. The public
 * constructor resolves the layout's views into an indexed array through mapBindings and the static
 * id table, and the private constructor hands slots 1 to 3 to the parent. Its state is a single
 * dirty-flag word: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public class ExpenseInputBinding extends AmountEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the array that mapBindings fills. For example,
        // R.id.et_expense goes to slot 3, which the private constructor casts to EditText.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.amount_frame, 1);
        viewIdMap.put(R.id.text_input_layout, 2);
        viewIdMap.put(R.id.et_expense, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding reports pending work from the moment it
     * exists.
     */
    private long dirtyFlags = -1L;

    public ExpenseInputBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Asks for 4 slots: slot 0 is the root and slots 1 to 3 hold the mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock that invalidateAll uses, so hasPendingBindings
            // then reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean status;
            if (this.dirtyFlags != 0L) {
                status = true;
            } else {
                status = false;
            }
            return status;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();

    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any variable id and does not keep the value.
        return true;
    }

    private ExpenseInputBinding(DataBindingComponent component, View root, Object[] views) {
        // Parent arguments are the frame at slot 1, the edit text at slot 3 and the input layout
        // at slot 2; the root ConstraintLayout at slot 0 is kept locally.
        super(component, root, 0, ((FrameLayout) views[1]), ((EditText) views[3]), ((TextInputLayout) views[2]));
        this.rootLayout = ((ConstraintLayout) views[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
