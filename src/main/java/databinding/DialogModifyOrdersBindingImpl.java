package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.BR;
import com.krishe.rentalpartner.R;

/**
 * Binding for dialog_modify_orders: the views are resolved by id; the bill and phone fields, which only a new order
 * takes, are enabled from isEditable (bit 0x4). The dialog fills the fields and sets the clicks itself (viewModel 0x1,
 * orderItem 0x2); 0x8 is a full rebind.
 */
public class DialogModifyOrdersBindingImpl extends app.databinding.OrderEditDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_input, 1);
        sViewsWithIds.put(R.id.time_input, 2);
        sViewsWithIds.put(R.id.duration_dropdown, 3);
        sViewsWithIds.put(R.id.implement_dropdown, 4);
        sViewsWithIds.put(R.id.name_dropdown, 5);
        sViewsWithIds.put(R.id.phone_dropdown, 6);
        sViewsWithIds.put(R.id.bill_input, 7);
        sViewsWithIds.put(R.id.reminder_button, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
        sViewsWithIds.put(R.id.reminder_icon, 11);
        sViewsWithIds.put(R.id.area_dropdown, 12);
        sViewsWithIds.put(R.id.unit_dropdown, 13);
        sViewsWithIds.put(R.id.notes_input, 14);
        sViewsWithIds.put(R.id.extra_input, 15);
        sViewsWithIds.put(R.id.input_layout, 16);
        sViewsWithIds.put(R.id.input_layout1, 17);
        sViewsWithIds.put(R.id.input_layout2, 18);
        sViewsWithIds.put(R.id.input_layout3, 19);
        sViewsWithIds.put(R.id.extra_layout, 20);
        sViewsWithIds.put(R.id.input_layout4, 21);
        sViewsWithIds.put(R.id.input_layout5, 22);
        sViewsWithIds.put(R.id.input_layout6, 23);
        sViewsWithIds.put(R.id.input_layout7, 24);
        sViewsWithIds.put(R.id.input_layout8, 25);
        sViewsWithIds.put(R.id.input_layout9, 26);
        sViewsWithIds.put(R.id.text_view, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogModifyOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private DialogModifyOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.dialogs.EditOrderDialog) variable);
        }
        else         if (BR.orderItem == variableId) {
            setOrderItem((com.caltalio.krishe.rental.models.OrderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.dialogs.EditOrderDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setOrderItem(@Nullable com.caltalio.krishe.rental.models.OrderItem orderItem) {
        this.order = orderItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderItem);
        super.requestRebind();
    }

    public void setIsEditable(@Nullable Boolean isEditable) {
        this.isEditable = isEditable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditable = this.isEditable;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEditable = false;

        if ((dirtyFlags & 0xcL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isEditable)
                androidxDatabindingViewDataBindingSafeUnboxIsEditable = androidx.databinding.ViewDataBinding.safeUnbox(isEditable);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            this.timeInput.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsEditable);
            this.nameDropdown.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsEditable);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): orderItem
        flag 2 (0x4L): isEditable
        flag 3 (0x8L): null
    flag mapping end*/
}
