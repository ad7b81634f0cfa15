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
 * Binding for map_for_trips_screen: the views are resolved by id, the layout has no binding expressions.
 */
public class MapForTripsScreenBindingImpl extends app.databinding.HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip, 1);
        sViewsWithIds.put(R.id.chip2, 2);
        sViewsWithIds.put(R.id.fab, 3);
        sViewsWithIds.put(R.id.my_loc_button, 4);
        sViewsWithIds.put(R.id.route_fab, 5);
        sViewsWithIds.put(R.id.start_fab, 6);
        sViewsWithIds.put(R.id.root, 7);
        sViewsWithIds.put(R.id.map_frame, 8);
        sViewsWithIds.put(R.id.map_layout, 9);
        sViewsWithIds.put(R.id.secondary_text, 10);
        sViewsWithIds.put(R.id.primary_text, 11);
        sViewsWithIds.put(R.id.invites_text, 12);
        sViewsWithIds.put(R.id.txt_invite, 13);
        sViewsWithIds.put(R.id.txt_secondary, 14);
        sViewsWithIds.put(R.id.txt_primary, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MapForTripsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MapForTripsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.caltalio.krishe.rental.features.trips.ui.helper.TouchableWrapper) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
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
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
