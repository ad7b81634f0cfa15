package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.BR;
import com.krishe.rentalpartner.R;

/**
 * Binding for item_order_layout: shows the farmer and the bill amount of the order item; taps on the row
 * and on the photo icon go to the listener.
 */
public class OrderItemRowBinding extends OrderItemBinding implements com.caltalio.krishe.rental.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_farmer_name, 1);
        sViewsWithIds.put(R.id.tv_bill_amount, 2);
        sViewsWithIds.put(R.id.ib_phone, 3);
        sViewsWithIds.put(R.id.row_fg, 4);
        sViewsWithIds.put(R.id.tv_lable, 5);
        sViewsWithIds.put(R.id.iv_photo, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderItemRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.caltalio.krishe.rental.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.caltalio.krishe.rental.generated.callback.OnClickListener(this, 2);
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
        if (BR.item == variableId) {
            setItem((com.caltalio.krishe.rental.models.OrderItem) variable);
        }
        else         if (BR.listener == variableId) {
            setListener((listeners.OnOrderItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.caltalio.krishe.rental.models.OrderItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setDateFlag(@Nullable java.lang.Boolean dateFlag) {
        this.dateFlag = dateFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setListener(@Nullable listeners.OnOrderItemClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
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
        com.caltalio.krishe.rental.models.OrderItem item = this.item;
        if ((dirtyFlags & 0x1L) != 0) {
            java.lang.String farmerName = null;
            int billAmount = 0;
            if (item != null) {
                farmerName = item.getFarmerName();
                billAmount = item.getBillAmount();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.farmerNameText, farmerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billAmountText, "\u20B9 " + billAmount);
            this.rowFg.setOnClickListener(mCallback1);
            this.actionIcon.setOnClickListener(mCallback2);
        }
    }

    // Listener Stub Implementations
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        listeners.OnOrderItemClickListener listener = this.listener;
        if (listener == null) {
            return;
        }
        // 1: the row opens the order, 2: the photo icon
        if (sourceId == 1) {
            listener.onOrderClicked(this.item);
        } else {
            listener.onImageClicked(this.item);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
