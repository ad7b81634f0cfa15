package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Order row binding. listener holds a click listener, not a status value.
 */
public abstract class OrderItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected listeners.OnOrderItemClickListener listener;
    @androidx.databinding.Bindable
    protected com.caltalio.krishe.rental.models.OrderItem item;

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    @androidx.databinding.Bindable
    protected Boolean dateFlag;

    protected OrderItemBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView farmerNameText
            , androidx.constraintlayout.widget.Guideline activeOrderBottom
            , android.widget.ImageButton cancelButton
            , android.widget.ImageButton callButton
            , android.widget.ImageView actionIcon
            , android.widget.ImageView shareButton
            , androidx.constraintlayout.widget.ConstraintLayout activeOrderInfo
            , android.widget.TextView statusLabel
            , android.widget.TextView billAmountText
            ) {
        super(bindingComponent, root, localFieldCount);

        // activeOrderBottom and activeOrderInfo are accepted but not stored.
        this.farmerNameText = farmerNameText;
        this.cancelButton = cancelButton;
        this.callButton = callButton;
        this.actionIcon = actionIcon;
        this.shareButton = shareButton;
        this.statusLabel = statusLabel;
        this.billAmountText = billAmountText;
    }

    /**
     * Each subclass must supply three variables: dateFlag, the listener and the order item. All
     * three accept null.
     */
    public abstract void setDateFlag(@Nullable Boolean dateFlag);

    public abstract void setListener(@Nullable listeners.OnOrderItemClickListener listener);

    public abstract void setItem(@Nullable com.caltalio.krishe.rental.models.OrderItem item);

    @NonNull
    public final android.widget.TextView farmerNameText;
    @NonNull
    public final android.widget.ImageButton cancelButton;
    @NonNull
    public final android.widget.ImageButton callButton;
    @NonNull
    public final android.widget.ImageView actionIcon;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.widget.TextView statusLabel;
    @NonNull
    public final android.widget.TextView billAmountText;

    @Nullable
    public listeners.OnOrderItemClickListener getListener() {
        return listener;
    }

    @Nullable
    public com.caltalio.krishe.rental.models.OrderItem getItem() {
        return item;
    }

    @Nullable
    public Boolean getDateFlag() {
        return dateFlag;
    }
}
