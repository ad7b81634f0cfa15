/*
 * Wraps a layout whose only bound view is a root LinearLayout. The public constructor maps the
 * root into a one-slot array and hands slot 0 to the superclass as its container, then schedules
 * one binding pass. No variables are stored and nothing is observed, so executeBindings only
 * clears the dirty bit that invalidateAll sets, and no view is ever updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyLinearBinding extends SimpleContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = null;
    /**
     * Starts at -1, so every bit reads dirty until the constructor's invalidateAll replaces it
     * with 1.
     */
    private long dirtyFlags = -1L;

    public EmptyLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseViewIds));
    }

    private EmptyLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);

        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
