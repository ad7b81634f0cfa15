package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Order row binding. mStatusInfo holds a click listener, not a status value.
 */
public abstract class OrderItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected orders.OnOrderItemClickListener mStatusInfo;
    @androidx.databinding.Bindable
    protected com.caltalio.krishe.rental.models.OrderItem mOrderItem;

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    protected OrderItemBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView activeOrderArea
            , androidx.constraintlayout.widget.Guideline activeOrderBottom
            , android.widget.ImageButton activeOrderCall
            , android.widget.ImageButton activeOrderChat
            , android.widget.ImageView activeOrderIcon
            , android.widget.ImageView activeOrderImage
            , androidx.constraintlayout.widget.ConstraintLayout activeOrderInfo
            , android.widget.TextView activeOrderTitle
            , android.widget.TextView activeOrderTransaction
            ) {
        super(bindingComponent, root, localFieldCount);

        // activeOrderBottom and activeOrderInfo are accepted but not stored.
        this.activeOrderArea = activeOrderArea;
        this.activeOrderCall = activeOrderCall;
        this.activeOrderChat = activeOrderChat;
        this.activeOrderIcon = activeOrderIcon;
        this.activeOrderImage = activeOrderImage;
        this.activeOrderTitle = activeOrderTitle;
        this.activeOrderTransaction = activeOrderTransaction;
    }

    /**
     * Each subclass must supply three variables: isActive, the listener and the order item. All
     * three accept null.
     */
    public abstract void setIsActive(@Nullable Boolean isActive);

    public abstract void setStatusInfo(@Nullable orders.OnOrderItemClickListener statusInfo);

    public abstract void setOrderItem(@Nullable com.caltalio.krishe.rental.models.OrderItem orderItem);

    @NonNull
    public final android.widget.TextView activeOrderArea;
    @NonNull
    public final android.widget.ImageButton activeOrderCall;
    @NonNull
    public final android.widget.ImageButton activeOrderChat;
    @NonNull
    public final android.widget.ImageView activeOrderIcon;
    @NonNull
    public final android.widget.ImageView activeOrderImage;
    @NonNull
    public final android.widget.TextView activeOrderTitle;
    @NonNull
    public final android.widget.TextView activeOrderTransaction;
}
