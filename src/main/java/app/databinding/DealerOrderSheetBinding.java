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
 * Binding base for dialog_dealer_order_details. Bottom sheet with a dealer order: call, add implement, submit, delete.
 */
public abstract class DealerOrderSheetBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton addImplButton;

    @NonNull
    public final android.widget.ImageView callButton;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton deleteButton;

    @NonNull
    public final android.widget.ImageView deleteItemButton;

    @NonNull
    public final android.widget.TextView durationText;

    @NonNull
    public final android.widget.TextView implementText;

    @NonNull
    public final com.google.android.material.button.MaterialButton removeButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    @Bindable
    protected com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem orderItem;

    protected DealerOrderSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton addImplButton,
            android.widget.ImageView callButton,
            android.widget.ImageView closeButton,
            com.google.android.material.button.MaterialButton deleteButton,
            android.widget.ImageView deleteItemButton,
            android.widget.TextView durationText,
            android.widget.TextView implementText,
            com.google.android.material.button.MaterialButton removeButton,
            com.google.android.material.button.MaterialButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImplButton = addImplButton;
        this.callButton = callButton;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.deleteItemButton = deleteItemButton;
        this.durationText = durationText;
        this.implementText = implementText;
        this.removeButton = removeButton;
        this.submitButton = submitButton;
    }

    public abstract void setOrderItem(@Nullable com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem orderItem);

    @Nullable
    public com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem getOrderItem() {
        return orderItem;
    }

    @NonNull
    public static DealerOrderSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DealerOrderSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DealerOrderSheetBinding>inflateInternal(inflater, R.layout.dialog_dealer_order_details, root, attachToRoot, component);
    }

    @NonNull
    public static DealerOrderSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DealerOrderSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DealerOrderSheetBinding>inflateInternal(inflater, R.layout.dialog_dealer_order_details, null, false, component);
    }

    public static DealerOrderSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DealerOrderSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (DealerOrderSheetBinding)bind(component, view, R.layout.dialog_dealer_order_details);
    }
}
