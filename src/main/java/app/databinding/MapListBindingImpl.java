/*
 * Concrete data binding for a layout containing a fragment container and a RecyclerView, with no
 * variables and no observed fields. Views are found once by mapBindings into a three-slot array.
 * Slot 0 becomes the root container, and the other two slots are handed to the superclass. The
 * dirty-flag methods follow the usual binding contract, but executeBindings has nothing to write
 * and only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.krishe.rentalpartner.R;

public class MapListBindingImpl extends FragmentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // The map container goes to slot 1 and the RecyclerView to slot 2 of the three-slot array.
        // Slot 0 is read as the root.
        VIEW_ID_MAP.put(R.id.map, 1);
        VIEW_ID_MAP.put(R.id.rcv, 2);
    }

    @NonNull
    private final ConstraintLayout rootContainer;
    private long dirtyFlags = -1L;

    public MapListBindingImpl(@Nullable DataBindingComponent component, @NonNull View boundView) {
        this(component, boundView, ViewDataBinding.mapBindings(component, boundView, 3, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings reports false until invalidateAll runs
        // again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 0x1 and schedules a pass; that pass then clears it.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object value, int fieldId) {
        // There are no observed fields (local field count 0), so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Variable does not exist in this binding
        return true;
    }

    private MapListBindingImpl(DataBindingComponent component, View boundView, Object[] bindings) {
        super(component, boundView, 0,
              (FragmentContainerView) bindings[1],
              (RecyclerView) bindings[2]);

        // The root is cast to ConstraintLayout, and its tag is cleared after the lookup.
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.setRootTag(boundView);
        this.invalidateAll();
    }
}
