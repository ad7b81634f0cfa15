package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

/**
 * Binding base for item_order_layout. One order row of the orders list.
 */
public abstract class OrderItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView farmerNameText;

    @NonNull
    public final android.widget.TextView billAmountText;

    @NonNull
    public final android.widget.ImageButton callButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowFg;

    @NonNull
    public final android.widget.TextView statusLabel;

    @NonNull
    public final android.widget.ImageView actionIcon;

    @NonNull
    public final android.widget.ImageView shareButton;

    @Bindable
    protected com.caltalio.krishe.rental.models.OrderItem item;

    @Bindable
    protected java.lang.Boolean dateFlag;

    @Bindable
    protected listeners.OnOrderItemClickListener listener;

    protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView farmerNameText,
            android.widget.TextView billAmountText,
            android.widget.ImageButton callButton,
            androidx.constraintlayout.widget.ConstraintLayout rowFg,
            android.widget.TextView statusLabel,
            android.widget.ImageView actionIcon,
            android.widget.ImageView shareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.farmerNameText = farmerNameText;
        this.billAmountText = billAmountText;
        this.callButton = callButton;
        this.rowFg = rowFg;
        this.statusLabel = statusLabel;
        this.actionIcon = actionIcon;
        this.shareButton = shareButton;
    }

    public abstract void setItem(@Nullable com.caltalio.krishe.rental.models.OrderItem item);

    @Nullable
    public com.caltalio.krishe.rental.models.OrderItem getItem() {
        return item;
    }

    public abstract void setDateFlag(@Nullable java.lang.Boolean dateFlag);

    @Nullable
    public java.lang.Boolean getDateFlag() {
        return dateFlag;
    }

    public abstract void setListener(@Nullable listeners.OnOrderItemClickListener listener);

    @Nullable
    public listeners.OnOrderItemClickListener getListener() {
        return listener;
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.item_order_layout, root, attachToRoot, component);
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.item_order_layout, null, false, component);
    }

    public static OrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderItemBinding)bind(component, view, R.layout.item_order_layout);
    }
}
