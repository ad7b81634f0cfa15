/*
 * Binds a grouped-order row, putting a GroupedOrderItem's title into emptyText and an
 * OrderItemAdapter onto the list RecyclerView. setItem and setViewModel store the value, set a
 * dirty bit and request a rebind. executeBindings then applies only the parts whose bits are set.
 * setVariable routes variable ids 10 and 2 to those two setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caltalio.krishe.rental.features.order.ui.OrderItemAdapter;
import com.caltalio.krishe.rental.models.GroupedOrderItem;

public class GroupedOrderItemBinding extends GroupedOrderBinding  {

    /**
     * There are no includes and no id-only views: every needed view carries a binding tag, so
     * mapBindings fills slots from tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GroupedOrderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout at 0, a TextView at 1 and a RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GroupedOrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed; changes arrive only through
        // the setters.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside both masks used in executeBindings,
                // 0x5 and 0x6, so on its own it re-applies both the title and the adapter.
                mDirtyFlags = 0x4L;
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
        // Ids this layout does not declare make the method return false, telling the caller the
        // variable was not taken.
        if (10 == variableId) {
            setItem((GroupedOrderItem) variable);
        }
        else if (2 == variableId) {
            setViewModel((OrderItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderItemAdapter ViewModel) {
        // Sets bit 0x2, notifies observers of property 2 and schedules a rebind; the adapter only
        // reaches the list on the next executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(@Nullable GroupedOrderItem Item) {
        // Sets bit 0x1 and notifies property 10; the title is applied on the next pass.
        this.orderItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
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
        com.caltalio.krishe.rental.models.GroupedOrderItem item = this.orderItem;
        com.caltalio.krishe.rental.features.order.ui.OrderItemAdapter viewModel = this.viewModel;
        java.lang.String stringFromItemTitle = null;
        // Mask 0x5 covers the item bit or the full-refresh bit. A null item still reaches setText
        // with a null string, which clears emptyText instead of keeping the old text.
        if ((dirtyFlags & 0x5L) != 0) {
            if(item != null) {
                // read item.getTitle()
                stringFromItemTitle = item.getTitle();
            }
            TextViewBindingAdapter.setText(this.emptyText, stringFromItemTitle);
        }
        // Mask 0x6 covers the viewModel bit or full refresh. A null viewModel detaches any adapter
        // from the list.
        if ((dirtyFlags & 0x6L) != 0) {
            this.list.setAdapter(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
