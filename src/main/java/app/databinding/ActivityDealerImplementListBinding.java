/*
 * Binds the dealer implement list screen, where two RecyclerViews each receive an adapter and are
 * hidden when that adapter is null. Callers set adapters through setVariable or the typed setters.
 * Each setter stores the value in the superclass field, sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears those bits under the lock and updates only the
 * RecyclerView whose bit is set, so mDirtyFlags is the handoff between the setters and the bind
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.krishe.rentalpartner.R;

public class ActivityDealerImplementListBinding extends ImplementListBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here have an id but no binding expression. Each value is their slot in the
        // bindings array, after slots 0 to 2, which hold the root and the two RecyclerViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fab_add_implement, 3);
        sViewsWithIds.put(R.id.tv_no_implement, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityDealerImplementListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 for the views with expressions, and 3 and 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDealerImplementListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no observable object is watched, which is why
        // onFieldChange returns false. Slots 3 and 4 go to the superclass as the add button and
        // the empty-list text.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the layout tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first bind, so both lists get their adapter and visibility even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone refreshes both lists because it lies inside both masks that
                // executeBindings tests: 0x8 & 0x9 and 0x8 & 0xa are both non-zero.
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

    /**
     * Ids 3 and 2 map to adaptercompat and adapter, and 53 goes to onClickView, which does
     * nothing. Any other id returns false, so the caller knows the variable was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setAdaptercompat((app.implement2.ImplementAdapter) variable);
        }
        else if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (53 == variableId) {
            onClickView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xa. For example, setAdapter(null) leaves 0x2. Then 0x2 &
            // 0xa is non-zero and 0x2 & 0x9 is zero, so mboundView1 gets a null adapter and
            // View.GONE, and mboundView2 is left unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAdaptercompat(@Nullable app.implement2.ImplementAdapter Adaptercompat) {
        this.mAdaptercompat = Adaptercompat;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x9, which drives mboundView2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void onClickView(@Nullable android.view.View variable) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.implement2.ImplementAdapter adaptercompat = mAdaptercompat;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        int implementAdapterVisibility = 0;
        int nestedAdapterVisibility = 0;

        // Mask 0x9 is the adaptercompat bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x9L) != 0) {

                // read adaptercompat == null
                boolean implementAdapterIsNull = adaptercompat == null;
                if((dirtyFlags & 0x9L) != 0) {
                    if(implementAdapterIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read adaptercompat == null ? View.GONE : View.VISIBLE
                implementAdapterVisibility = implementAdapterIsNull ? View.GONE : View.VISIBLE;
        }
        // Mask 0xa is the adapter bit plus the invalidate-all bit.
        if ((dirtyFlags & 0xaL) != 0) {

                // read adapter == null
                boolean nestedAdapterIsNull = adapter == null;
                if((dirtyFlags & 0xaL) != 0) {
                    if(nestedAdapterIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read adapter == null ? View.GONE : View.VISIBLE
                nestedAdapterVisibility = nestedAdapterIsNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The adapter is set before the visibility, so a list that turns visible already holds
            // its new adapter.
            this.mboundView1.setAdapter(adapter);
            this.mboundView1.setVisibility(nestedAdapterVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // mboundView2 takes the ImplementAdapter and mboundView1 takes the plain adapter. Each
            // one's visibility follows only its own adapter.
            this.mboundView2.setAdapter(adaptercompat);
            this.mboundView2.setVisibility(implementAdapterVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adaptercompat
        flag 1 (0x2L): adapter
        flag 3 (0x8L): null
        flag 4 (0x10L): adapter == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): adapter == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): adaptercompat == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): adaptercompat == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
