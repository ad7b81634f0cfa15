/*
 * Binds one order row: it shows the farmer name and the bill amount, hides the cancel button for
 * completed or cancelled orders, and sends clicks to an OnOrderItemClickListener. Setters store
 * the item (bit 1) or listener (bit 2) and request a rebind; invalidateAll sets bit 8.
 * executeBindings rewrites the texts and visibility when bit 1 or 8 is set, and attaches the two
 * click listeners only on bit 8. At click time, _internalCallbackOnClick reads the current
 * listener and item, so a listener set later still takes effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caltalio.krishe.rental.models.OrderItem;
import com.krishe.rentalpartner.R;
import com.caltalio.krishe.rental.generated.callback.OnClickListener;
import listeners.OnOrderItemClickListener;

public class OrderItemRowBinding extends OrderItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.row_fg, 4);
        viewIdMap.put(R.id.tv_lable, 5);
        viewIdMap.put(R.id.guideline, 6);
        viewIdMap.put(R.id.iv_photo, 7);
        viewIdMap.put(R.id.iv_share, 8);
        viewIdMap.put(R.id.ib_phone, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Built with source id 2 and attached to the cancel button; clicks arrive at
     * _internalCallbackOnClick with that id.
     */
    @Nullable
    private final View.OnClickListener secondaryClickListener;

    /**
     * Built with source id 1 and attached to the root layout, so tapping the row reports source 1.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;
    /**
     * Bits: 1 item changed, 2 listener changed, 8 full refresh. All set at first, so the row is
     * pending from construction.
     */
    private long dirtyFlags = -1L;

    public OrderItemRowBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includedLayouts, viewIdMap));
    }

    /**
     * Reads listener and item when the click happens, not when the binding ran. With a null
     * listener the click does nothing, and source ids other than 1 and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        OnOrderItemClickListener listener = null;
        boolean flag = false;
        boolean result = false;
        OrderItem orderItem = null;
        // Source 2 (cancel button) calls onImageClicked; source 1 (root row) calls onOrderClicked.
        // Both pass the current item, which may be null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                listener = this.listener;
                orderItem = this.item;
                if (listener != null) flag = true;
                if (flag) {
                    listener.onImageClicked(orderItem);
                }
            }
        } else {
            listener = this.listener;
            orderItem = this.item;
            if (listener != null) result = true;
            if (result) {
                listener.onOrderClicked(orderItem);
            }
        }
    }

    @Override
    public void setListener(@Nullable OnOrderItemClickListener actionListener) {
        this.listener = actionListener;
        synchronized (this) {
            // Bit 2 is in neither mask that executeBindings tests, so a new listener changes no
            // view; it is only read when a click arrives.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable OrderItem orderItem) {
        this.item = orderItem;
        synchronized (this) {
            // Bit 1 falls inside mask 9, so the next executeBindings rewrites the name, amount and
            // button visibility.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        int visibility = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderItem item = this.item;
        boolean completed = false;
        int billAmount = 0;
        String farmerName = null;
        String billText;
        boolean status = false;
        // Mask 9 is bit 1 (item) or bit 8 (full refresh). With a null item, completed stays false
        // and billAmount 0, so the amount text becomes the prefix followed by 0.
        if ((flags & 9L) != 0L) {
            if (item != null) {
                completed = item.isCompleted();
                billAmount = item.getBillAmount();
                farmerName = item.getFarmerName();
            }
            // Bits 128 and 64 go only into the local copy; bit 64 (not completed) decides below
            // whether cancellation is checked.
            if ((flags & 9L) != 0L) {
                if (completed) {
                    flags |= 128L;
                } else {
                    flags |= 64L;
                }
            }

            // Builds the shown amount from a fixed prefix, a space and the integer; for example
            // 250 appears as the prefix followed by " 250".
            billText = "\u20B9 " + billAmount;
        } else {
            billText = null;
        }

        // isCancelled is read only for an order that is not completed, since a completed order
        // hides the button anyway.
        if ((flags & 64L) != 0L && item != null) {
            status = item.isCancelled();
        }


        // status ends true if the order is completed or, when not completed, cancelled. Bits 32
        // and 16 record that choice only in the local flags.
        if ((flags & 9L) != 0L) {
            if (completed) {
                status = true;
            }
            if ((flags & 9L) != 0L) {
                if (status) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }

            // completed or cancelled orders hide the button
            if (status) {
                // 4 is View.INVISIBLE, so the button keeps its space in the row. Otherwise
                // visibility stays 0 (VISIBLE), so a reused row shows the button again.
                visibility = 4;
            }
        }
        // Name, visibility and amount are applied together so a row never shows the text of one
        // item with the button state of another.
        if ((9L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.farmerNameText, farmerName);
            this.cancelButton.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.billAmountText, billText);
        }

        // Only a full refresh attaches the listeners; since the constructor calls invalidateAll,
        // they are in place after the first binding pass.
        if ((flags & 8L) != 0L) {
            this.cancelButton.setOnClickListener(this.secondaryClickListener);
            this.rootLayout.setOnClickListener(this.primaryClickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean status;
            if (this.dirtyFlags != 0L) {
                status = true;
            } else {
                status = false;
            }
            return status;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 8 alone; that passes both the mask-9 and the mask-8
            // checks, so every view is refreshed.
            this.dirtyFlags = 8L;
        }

        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Ids 16, 26 and 31 go to their setters, and any other id returns false. A value of the
        // wrong type throws ClassCastException in the cast.
        switch (variableId) {
            case 16: {
                this.setDateFlag(((Boolean) value));
                break;
            }
            case 26: {
                this.setListener(((OnOrderItemClickListener) value));
                break;
            }
            case 31: {
                this.setItem(((OrderItem) value));
                break;
            }
            default: {
                handled = false;
                break;
            }
        }
        return handled;
    }

    @Override
    public void setDateFlag(@Nullable Boolean selected) {
        // Stores the value only: no dirty bit is set and no rebind is requested, so the views here
        // do not change.
        this.dateFlag = selected;
    }

    private OrderItemRowBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, ((TextView) views[1]), ((Guideline) views[6]), ((ImageButton) views[3]), ((ImageButton) views[9]), ((ImageView) views[7]), ((ImageView) views[8]), ((ConstraintLayout) views[4]), ((TextView) views[5]), ((TextView) views[2]));
        this.farmerNameText.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = ((ConstraintLayout) views[0]);
        this.rootLayout.setTag(null);
        this.billAmountText.setTag(null);
        this.setRootTag(root);
        // The click listeners need this binding as their target, so they are created after the
        // view fields are set and before invalidateAll schedules the first binding.
        this.secondaryClickListener = new OnClickListener(this, 2);
        this.primaryClickListener = new OnClickListener(this, 1);
        this.invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
