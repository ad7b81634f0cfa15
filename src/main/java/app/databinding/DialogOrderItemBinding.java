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
 * Binding base for dialog_order_details.
 */
public abstract class DialogOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCancelOrder;

    @NonNull
    public final android.widget.Button btnCompleteOrder;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline10;

    @NonNull
    public final android.widget.ImageButton ibOrderCancel;

    @NonNull
    public final android.widget.ImageButton ibOrderComplete;

    @NonNull
    public final android.widget.ImageView ivOrderCall;

    @NonNull
    public final android.widget.ImageView ivReCall;

    @NonNull
    public final android.widget.TextView tvAmountTitle;

    @NonNull
    public final android.widget.TextView tvAreaTitle;

    @NonNull
    public final android.widget.TextView tvOrderStatus;

    @NonNull
    public final android.widget.TextView tvDateTitle;

    @NonNull
    public final android.widget.TextView tvReAuthTxt;

    @NonNull
    public final android.widget.TextView tvDurationTitle;

    @NonNull
    public final android.widget.TextView tvOrderCompleteStatus;

    @NonNull
    public final android.widget.TextView tvImplementTitle;

    @NonNull
    public final android.widget.TextView tvOrderPhone;

    @NonNull
    public final android.widget.TextView tvOrderPrice;

    @NonNull
    public final android.widget.TextView tvOrderAcres;

    @NonNull
    public final android.widget.TextView tvOrderDate;

    @NonNull
    public final android.widget.TextView tvOrderDuration;

    @NonNull
    public final android.widget.TextView tvOrderId;

    @NonNull
    public final android.widget.TextView tvOrderIdTitle;

    @NonNull
    public final android.widget.TextView tvOrderImplementName;

    @NonNull
    public final android.widget.TextView tvFarmerName;

    @NonNull
    public final android.widget.TextView tvOrderTractorName;

    @NonNull
    public final android.widget.TextView tvPriceUnit;

    @NonNull
    public final android.widget.TextView tvPriceUnitTitle;

    @NonNull
    public final android.widget.TextView tvOrderReName;

    @NonNull
    public final android.widget.TextView tvOrderRePhone;

    @NonNull
    public final android.widget.TextView tvReTitle;

    @NonNull
    public final android.widget.TextView tvTractorTitle;

    @Bindable
    protected com.caltalio.krishe.rental.models.OrderItem mItem;

    @Bindable
    protected java.lang.Boolean mExpanded;

    @Bindable
    protected java.lang.Boolean mVerified;

    @Bindable
    protected app.order.dialog.OrderItemBottomSheet mDialog;

    protected DialogOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnCancelOrder,
            android.widget.Button btnCompleteOrder,
            androidx.constraintlayout.widget.Guideline guideline10,
            android.widget.ImageButton ibOrderCancel,
            android.widget.ImageButton ibOrderComplete,
            android.widget.ImageView ivOrderCall,
            android.widget.ImageView ivReCall,
            android.widget.TextView tvAmountTitle,
            android.widget.TextView tvAreaTitle,
            android.widget.TextView tvOrderStatus,
            android.widget.TextView tvDateTitle,
            android.widget.TextView tvReAuthTxt,
            android.widget.TextView tvDurationTitle,
            android.widget.TextView tvOrderCompleteStatus,
            android.widget.TextView tvImplementTitle,
            android.widget.TextView tvOrderPhone,
            android.widget.TextView tvOrderPrice,
            android.widget.TextView tvOrderAcres,
            android.widget.TextView tvOrderDate,
            android.widget.TextView tvOrderDuration,
            android.widget.TextView tvOrderId,
            android.widget.TextView tvOrderIdTitle,
            android.widget.TextView tvOrderImplementName,
            android.widget.TextView tvFarmerName,
            android.widget.TextView tvOrderTractorName,
            android.widget.TextView tvPriceUnit,
            android.widget.TextView tvPriceUnitTitle,
            android.widget.TextView tvOrderReName,
            android.widget.TextView tvOrderRePhone,
            android.widget.TextView tvReTitle,
            android.widget.TextView tvTractorTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelOrder = btnCancelOrder;
        this.btnCompleteOrder = btnCompleteOrder;
        this.guideline10 = guideline10;
        this.ibOrderCancel = ibOrderCancel;
        this.ibOrderComplete = ibOrderComplete;
        this.ivOrderCall = ivOrderCall;
        this.ivReCall = ivReCall;
        this.tvAmountTitle = tvAmountTitle;
        this.tvAreaTitle = tvAreaTitle;
        this.tvOrderStatus = tvOrderStatus;
        this.tvDateTitle = tvDateTitle;
        this.tvReAuthTxt = tvReAuthTxt;
        this.tvDurationTitle = tvDurationTitle;
        this.tvOrderCompleteStatus = tvOrderCompleteStatus;
        this.tvImplementTitle = tvImplementTitle;
        this.tvOrderPhone = tvOrderPhone;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderAcres = tvOrderAcres;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderDuration = tvOrderDuration;
        this.tvOrderId = tvOrderId;
        this.tvOrderIdTitle = tvOrderIdTitle;
        this.tvOrderImplementName = tvOrderImplementName;
        this.tvFarmerName = tvFarmerName;
        this.tvOrderTractorName = tvOrderTractorName;
        this.tvPriceUnit = tvPriceUnit;
        this.tvPriceUnitTitle = tvPriceUnitTitle;
        this.tvOrderReName = tvOrderReName;
        this.tvOrderRePhone = tvOrderRePhone;
        this.tvReTitle = tvReTitle;
        this.tvTractorTitle = tvTractorTitle;
    }

    public abstract void setItem(@Nullable com.caltalio.krishe.rental.models.OrderItem item);

    public abstract void setExpanded(@Nullable java.lang.Boolean expanded);

    public abstract void setVerified(@Nullable java.lang.Boolean verified);

    public abstract void setDialog(@Nullable app.order.dialog.OrderItemBottomSheet dialog);

    @NonNull
    public static DialogOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogOrderItemBinding>inflateInternal(inflater, R.layout.dialog_order_details, root, attachToRoot, component);
    }

    @NonNull
    public static DialogOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogOrderItemBinding>inflateInternal(inflater, R.layout.dialog_order_details, null, false, component);
    }

    public static DialogOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogOrderItemBinding)bind(component, view, R.layout.dialog_order_details);
    }

    @Nullable
    public com.caltalio.krishe.rental.models.OrderItem getItem() {
        return mItem;
    }

    @Nullable
    public java.lang.Boolean getExpanded() {
        return mExpanded;
    }

    @Nullable
    public java.lang.Boolean getVerified() {
        return mVerified;
    }

    @Nullable
    public app.order.dialog.OrderItemBottomSheet getDialog() {
        return mDialog;
    }
}
