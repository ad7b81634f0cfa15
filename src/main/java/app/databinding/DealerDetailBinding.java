/*
 * Binds a nine-slot layout driven by a DealerAdapter variable. The adapter is attached to the
 * RecyclerView, and depending on whether it has items, either the list or the text view at slot 1
 * is shown. setDetail stores the adapter, marks bit 0x1 and requests a rebind, while invalidateAll
 * marks the full-rebind bit 0x4. executeBindings snapshots the flags under the lock and applies
 * the adapter and visibilities when either bit is set; the flags start with every bit set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dealer.DealerAdapter;
import com.krishe.rentalpartner.R;

public class DealerDetailBinding extends OrderDetailBinding {

    /**
     * There are no included layouts, so mapBindings gets null and slots come only from
     * viewsWithIds plus the tagged views at 0 to 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dealer_detail_container, 3);
        viewsWithIds.put(R.id.tv_dealer_name, 4);
        viewsWithIds.put(R.id.tv_location_title, 5);
        viewsWithIds.put(R.id.tv_location, 6);
        viewsWithIds.put(R.id.iv_call, 7);
        viewsWithIds.put(R.id.tv_dealer_number, 8);
    }

    // views
    @NonNull
    private final ScrollView scrollRoot;

    public DealerDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private DealerDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[7]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // list and dateText are located by layout tag rather than id, and are the two views
        // executeBindings writes to.
        this.list.setTag(null);
        this.dateText.setTag(null);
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
        return false;
    }

    /**
     * Any other id returns false, so the caller knows this layout does not declare it. A value of
     * the wrong type for id 2 or 53 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable ids: 2 = detail, 53 = view
        if (2 == variableId) {
            setDetail((DealerAdapter) variable);
        }
        else if (53 == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the adapter before setting bit 0x1, so the next pass reads the new value.
     * notifyPropertyChanged(2) signals the detail property, and requestRebind schedules the pass.
     * A null adapter is allowed and is shown as the empty state.
     */
    @Override
    public void setDetail(@Nullable DealerAdapter Detail) {
        this.detail = Detail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x4. Because executeBindings tests the mask 0x5, either a
            // detail change (0x1) or a full invalidation (0x4) rebinds the views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setView(@Nullable final android.view.View View) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setDetail arriving during the pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int datesIntVisibility = 0;
        int datesIntVisiblityAndroidViewVisibleViewGONE = 0;
        boolean javaLangObjectNull = false;
        int detailItemCount = 0;
        DealerAdapter detail = this.detail;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null adapter leaves detailItemCount at 0, so it takes the empty branch.
            if(detail != null) {
                // read detail.itemCount
                detailItemCount = detail.getItemCount();
            }


            // read ((detail.itemCount ) ==  (0))
            javaLangObjectNull = ((detailItemCount) == (0));
            if((dirtyFlags & 0x5L) != 0) {
                if(javaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read (javaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
            datesIntVisibility = ((javaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (javaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)
            datesIntVisiblityAndroidViewVisibleViewGONE = ((javaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: with an adapter holding 3 items, javaLangObjectNull is false, so list becomes
        // VISIBLE and dateText GONE. With 0 items or a null detail the visibilities are reversed.
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing null here detaches any previously attached adapter.
            this.list.setAdapter(detail);
            this.list.setVisibility(datesIntVisiblityAndroidViewVisibleViewGONE);
            // dateText is always given the opposite visibility to list, so after a pass only one
            // of them is visible.
            this.dateText.setVisibility(datesIntVisibility);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
