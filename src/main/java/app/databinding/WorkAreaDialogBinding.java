/*
 * Binds a dialog form with hour, work-area and area-unit inputs by finding fourteen views by id
 * plus the root and passing all fifteen to the base class. No variables or observed fields exist,
 * so one dirty bit is the only state. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public class WorkAreaDialogBinding extends DialogFarmQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;

    static {
       
        includes  = null;
        // Views found by id fill slots 1 to 14 and the root slot 0, giving the fifteen-entry
        // array.
        viewIds  = new SparseIntArray();
        viewIds.put(R.id.iv_close_dialog, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.ll_para_container, 3);
        viewIds.put(R.id.tv_area, 4);
        viewIds.put(R.id.tv_hour, 5);
        viewIds.put(R.id.container, 6);
        viewIds.put(R.id.input_hours, 7);
        viewIds.put(R.id.etHours, 8);
        viewIds.put(R.id.ll_area_container, 9);
        viewIds.put(R.id.input_work_area, 10);
        viewIds.put(R.id.et_work_area, 11);
        viewIds.put(R.id.input_area_unit, 12);
        viewIds.put(R.id.et_area_unit, 13);
        viewIds.put(R.id.btn_submit, 14);
    }


    public WorkAreaDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    private WorkAreaDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, the submit
        // button at slot 14 comes first and the root at slot 0 second.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (AutoCompleteTextView) bindings[13]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[11]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[10]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // The root is held by the base class as rootLayout, and this clears the marker tag
        // mapBindings used to find it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although the layout stores no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full invalidation.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to.
        return false;
    }
        
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole bind step, since no view takes a bound value.
            dirtyFlags = 0;
        }
    }

}
