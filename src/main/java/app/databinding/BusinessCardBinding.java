/*
 * Binds a card layout whose view in slot 1 hosts one included basic-details layout, and passes
 * that child binding and two text views to the base class. It has no variables of its own.
 * Execution, pending checks, invalidation and the lifecycle owner are all forwarded to the
 * included binding. A small dirty-flag word records whether this level still needs a pass.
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

public class BusinessCardBinding extends BusinessCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Five view slots: 0 is the root, 1 hosts the include, 2 is the included binding, and 3
        // and 4 are the text views mapped by id below.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"business_card_basic_details_component"}, new int[]{2}, new int[]{R.layout.business_card_basic_details_component});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_business_name, 3);
        VIEW_IDS.put(R.id.tv_services, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public BusinessCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private BusinessCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which onFieldChange routes to the included
        // binding.
        super(bindingComponent, root, 1,
                (PlaceholderBinding) bindings[2],
                (RelativeLayout) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4]);

        // Registers the included binding as a child so it runs with this binding's rebinds.
        setContainedBinding(this.cardType);

        rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        rootLayout.setTag(null);

        this.cardRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeBusinessCardBasicDetails(PlaceholderBinding binding, int fieldId) {
        if (fieldId != 0) return false;
        // A field 0 change on the child sets bit 0x1 and returns true to request a rebind.
        // executeBindings clears every bit whichever one was set.
        synchronized (this) { mDirtyFlags |= 0x1L; }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0L; }
        ViewDataBinding.executeBindingsOn(this.cardType);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0L) return true; }
        // Pending if this level has any dirty bit; otherwise the answer comes from the child.
        return this.cardType.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        this.cardType.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: return onChangeBusinessCardBasicDetails((PlaceholderBinding) object, fieldId);
            default: return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.cardType.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every id and value and stores nothing.
        return true;
    }
}
