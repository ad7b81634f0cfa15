/*
 * Binding for a form layout with an autocomplete field and skip and next buttons; it only locates
 * views and binds no values. The constructor maps twelve IDs into slots 1–12, untags the root and
 * marks the binding dirty once. Both variables are accepted by setVariable, but their setters
 * store nothing, so executeBindings has no view to update and only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

import app.implement.ui.ImplementAdapter;
import ui.implement.TractorImplementViewModel;

public class AutoCompleteFormBindingImpl extends AutoCompleteFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The IDs fill slots 1–12 and slot 0 is the root, which is why mapBindings is asked for 13
     * slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cl_register_simha, 1);
        sViewsWithIds.put(R.id.tv_register_1, 2);
        sViewsWithIds.put(R.id.tv_register_title1, 3);
        sViewsWithIds.put(R.id.tv_register_2, 4);
        sViewsWithIds.put(R.id.tv_register_title2, 5);
        sViewsWithIds.put(R.id.tv_register_3, 6);
        sViewsWithIds.put(R.id.tv_register_title3, 7);
        sViewsWithIds.put(R.id.til_tractor, 8);
        sViewsWithIds.put(R.id.act_tractor, 9);
        sViewsWithIds.put(R.id.btn_skip, 10);
        sViewsWithIds.put(R.id.btn_next, 11);
        sViewsWithIds.put(R.id.guideline15, 12);
    }

    public AutoCompleteFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AutoCompleteFormBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
       // The 0 reserves no observable-field slots, which is why onFieldChange has no cases.
       super(bindingComponent, root, 0
            , (AutoCompleteTextView) bindings[9]
            , (Button) bindings[11]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[12]
            , (TextInputLayout) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 2 and 54 are reported as set (true) even though their setters keep nothing; any
        // other id returns false.
        if (2 == variableId) {
            setRegisterViewModel((ImplementAdapter) variable);
        } else if (54 == variableId) {
            setTractorPresenter((TractorImplementViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only resets the flags, and that also ends
        // hasPendingBindings reporting true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public void setRegisterViewModel(@Nullable ImplementAdapter RegisterViewModel) {
    }
    public void setTractorPresenter(@Nullable TractorImplementViewModel TractorPresenter) {
    }
}
