/*
 * Keeps one String, label, and pushes it into valueText whenever it changes or a full rebind is
 * requested. setDescription, reached directly or through setVariable id 1, stores the string,
 * marks bit 0x1 and schedules a pass. executeBindings copies and clears the bits under the lock,
 * then calls the adapter if 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

import app.helpers.BindingAdaptersKt;

/**
 * Row binding that shows label in valueText through bindTransactionTimestamp; it is the
 * only view with a bound value.
 */
public class PlanItemBinding extends SimpleLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four IDs fill slots 2–5; slot 1 is the tagged valueText and slot 0 the root, giving the 6
     * slots requested.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.container_row, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
        sViewsWithIds.put(R.id.iv_corner, 5);
    }

    public PlanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlanItemBinding(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
       super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (Guideline) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // valueText carries the binding expression, so its marker tag is cleared along with the
        // root's.
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the 0x3 mask in executeBindings includes it, so the
                // first pass calls the adapter even if no description was set and label is still
                // null.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is handled; any other id returns false.
        if (1 == variableId) {
            setDescription((java.lang.String) variable);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the bits are cleared, so a setDescription that runs during the
        // pass sets 0x1 again and its value is bound on the next pass.
        java.lang.String label = this.label;

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.bindTransactionTimestamp(this.valueText, label);
        }
    }
    // setters
    public void setDescription(@Nullable java.lang.String Description) {
        // The string is stored before the lock is taken, and the bit is then marked under it, so a
        // pass that sees 0x1 reads the new value.
        this.label = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): Description
        flag 1 (0x2L): null
    flag mapping end*/
}
