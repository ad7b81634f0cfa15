/*
 * Binds a card layout whose root LinearLayout and seventeen inner views are found by view id, with
 * no variables or observed data. The static table gives each id a slot from 1 to 17, and
 * mapBindings fills an 18-slot array with the root in slot 0. The private constructor passes the
 * slots to the superclass in the order its parameters expect. Construction then clears only the
 * root's tag and requests a single binding pass, which just resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public class PatchWorkSummaryBinding extends ExpandableCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        sparseViewIds.put(R.id.ll_patch_work_message, 1);
        sparseViewIds.put(R.id.trips_total_time_section, 2);
        sparseViewIds.put(R.id.text_view_total_time_elapsed, 3);
        sparseViewIds.put(R.id.total_time, 4);
        sparseViewIds.put(R.id.view4, 5);
        sparseViewIds.put(R.id.container_area, 6);
        sparseViewIds.put(R.id.text_view_area_covered, 7);
        sparseViewIds.put(R.id.text_view_trips_area_unit, 8);
        sparseViewIds.put(R.id.view5, 9);
        sparseViewIds.put(R.id.text_view_distance, 10);
        sparseViewIds.put(R.id.trips_distance_section_unit, 11);
        sparseViewIds.put(R.id.view3, 12);
        sparseViewIds.put(R.id.container_fuel_consumption, 13);
        sparseViewIds.put(R.id.today_fuel_usage, 14);
        sparseViewIds.put(R.id.textView3, 15);
        sparseViewIds.put(R.id.layout_view_all_farms_fab, 16);
        sparseViewIds.put(R.id.tv_fab, 17);
    }

    public PatchWorkSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the 17 slots from the table, so it must
        // stay one above the highest slot used there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, sparseViewIds));
    }

    private PatchWorkSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching onFieldChange, which never reports a change; the only tag
        // cleared afterwards is the root's, since every other view comes from the id table.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (LinearLayout) bindings[13], (ConstraintLayout) bindings[16], (LinearLayout) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[11], (LinearLayout) bindings[2], (TextView) bindings[17], (View) bindings[12], (View) bindings[5], (View) bindings[9]);

        this.content.setTag(null);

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
