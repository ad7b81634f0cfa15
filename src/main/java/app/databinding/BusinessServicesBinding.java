/*
 * Binds a five-slot layout to its parent binding's fields: a root container, an inner container
 * holding one included sub-layout, and two text views. The constructor maps the views, hands typed
 * slots to the superclass, registers the included binding as header and schedules a first rebind.
 * dirtyFlags, guarded by synchronizing on this, tracks pending work for hasPendingBindings and
 * executeBindings. No variables are accepted, so a binding pass only runs the header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.krishe.rentalpartner.R;

public class BusinessServicesBinding extends BusinessCardTypeOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The include inside the container at slot 1 lands in slot 2, which the constructor casts
        // to PlaceholderBinding; the index and the cast must change together.
        includes.setIncludes(1, new String[]{"business_card_basic_details_component"}, new int[]{2}, new int[]{R.layout.business_card_basic_details_component});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_business_name, 3);
        viewsWithIds.put(R.id.tv_services, 4);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public BusinessServicesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must equal the IncludedLayouts size: root, container, include and the two
        // text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private BusinessServicesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1, (PlaceholderBinding) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[4]
        );
        setContainedBinding(this.header);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the catch-all bit. It overwrites any 0x1 set by onBasicDetailsChanged, and
            // the header is invalidated too so its views refresh.
            dirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBasicDetailsChanged((PlaceholderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole object changed, sets 0x1 and returns true to trigger a
     * rebind.
     */
    private boolean onBasicDetailsChanged(PlaceholderBinding BasicDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags without reading them, then executes the header binding.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BasicDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
