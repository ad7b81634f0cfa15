/*
 * Locates six views of a dialog layout (cancel icon, tractor name and image, divider, dash line,
 * plans RecyclerView) by ID and hands them to the base class; nothing is bound. The constructor
 * untags the NestedScrollView root and marks the single dirty bit, and executeBindings only clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.krishe.rentalpartner.R;

public class TractorDetailBinding extends SelectRechargeDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six IDs fill slots 1–6 after the root in slot 0, giving the 7 slots requested from
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final NestedScrollView rootLayout;
    // runtime
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.iv_cancel, 1);
        sViewsWithIds.put(R.id.tv_tractor_name, 2);
        sViewsWithIds.put(R.id.iv_tractor, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.dash_line, 5);
        sViewsWithIds.put(R.id.rcPlans, 6);
    }

    public TractorDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TractorDetailBinding(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
       // The arguments follow the base constructor's order, not slot order: the dash line (slot 5)
       // is passed first and the cancel icon (slot 1) third.
       super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            );
        // The root is the scroll container, so the whole dialog body scrolls together.
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and the value is ignored.
        boolean variableSet = true;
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
        // With nothing bound, a pass only clears the bit so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
