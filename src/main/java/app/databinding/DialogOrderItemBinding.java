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
    public final android.widget.LinearLayout callCustomerRow;

    @NonNull
    public final android.widget.LinearLayout completeRow;

    @NonNull
    public final android.widget.LinearLayout implementRow;

    @NonNull
    public final android.widget.LinearLayout submitRow;

    @NonNull
    public final android.widget.LinearLayout tractorRow;

    @NonNull
    public final android.widget.Button editButton;

    @NonNull
    public final android.widget.Button submitButton;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.ImageView callButton;

    @NonNull
    public final android.widget.Button deleteButton;

    @NonNull
    public final android.widget.Button cancelButton;

    @NonNull
    public final android.widget.Button completeButton;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline10;

    @NonNull
    public final android.widget.ImageButton cancelIcon;

    @NonNull
    public final android.widget.ImageButton editIcon;

    @NonNull
    public final android.widget.ImageView callCustomerButton;

    @NonNull
    public final android.widget.ImageView callRepButton;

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
    public final android.widget.TextView implementLabel;

    @NonNull
    public final android.widget.TextView tvOrderPhone;

    @NonNull
    public final android.widget.TextView tvOrderPrice;

    @NonNull
    public final android.widget.TextView tvOrderAcres;

    @NonNull
    public final android.widget.TextView startDateText;

    @NonNull
    public final android.widget.TextView durationText;

    @NonNull
    public final android.widget.TextView tvOrderId;

    @NonNull
    public final android.widget.TextView tvOrderIdTitle;

    @NonNull
    public final android.widget.TextView implementText;

    @NonNull
    public final android.widget.TextView villageText;

    @NonNull
    public final android.widget.TextView tractorNameText;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView priceLabel;

    @NonNull
    public final android.widget.TextView tvOrderReName;

    @NonNull
    public final android.widget.TextView tvOrderRePhone;

    @NonNull
    public final android.widget.TextView tvReTitle;

    @NonNull
    public final android.widget.TextView tvTractorTitle;

    @Bindable
    protected com.caltalio.krishe.rental.models.OrderItem mOrderItem;

    @Bindable
    protected java.lang.Boolean mExpanded;

    @Bindable
    protected java.lang.Boolean mVerified;

    @Bindable
    protected app.order.dialog.OrderItemBottomSheet mFragment;
    @Bindable
    protected java.lang.Boolean showTutorial;
    @Bindable
    protected java.lang.String startDate;
    @Bindable
    protected app.dialogs.OrderDetailsDialog handler;




    protected DialogOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button cancelButton,
            android.widget.Button completeButton,
            androidx.constraintlayout.widget.Guideline guideline10,
            android.widget.ImageButton cancelIcon,
            android.widget.ImageButton editIcon,
            android.widget.ImageView callCustomerButton,
            android.widget.ImageView callRepButton,
            android.widget.TextView tvAmountTitle,
            android.widget.TextView tvAreaTitle,
            android.widget.TextView tvOrderStatus,
            android.widget.TextView tvDateTitle,
            android.widget.TextView tvReAuthTxt,
            android.widget.TextView tvDurationTitle,
            android.widget.TextView tvOrderCompleteStatus,
            android.widget.TextView implementLabel,
            android.widget.TextView tvOrderPhone,
            android.widget.TextView tvOrderPrice,
            android.widget.TextView tvOrderAcres,
            android.widget.TextView startDateText,
            android.widget.TextView durationText,
            android.widget.TextView tvOrderId,
            android.widget.TextView tvOrderIdTitle,
            android.widget.TextView implementText,
            android.widget.TextView villageText,
            android.widget.TextView tractorNameText,
            android.widget.TextView priceText,
            android.widget.TextView priceLabel,
            android.widget.TextView tvOrderReName,
            android.widget.TextView tvOrderRePhone,
            android.widget.TextView tvReTitle,
            android.widget.TextView tvTractorTitle, android.widget.LinearLayout callCustomerRow, android.widget.LinearLayout completeRow, android.widget.LinearLayout implementRow, android.widget.LinearLayout submitRow, android.widget.LinearLayout tractorRow, android.widget.Button editButton, android.widget.Button submitButton, android.widget.TextView dateText, android.widget.ImageView callButton, android.widget.Button deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callCustomerRow = callCustomerRow;
        this.completeRow = completeRow;
        this.implementRow = implementRow;
        this.submitRow = submitRow;
        this.tractorRow = tractorRow;
        this.editButton = editButton;
        this.submitButton = submitButton;
        this.dateText = dateText;
        this.callButton = callButton;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
        this.completeButton = completeButton;
        this.guideline10 = guideline10;
        this.cancelIcon = cancelIcon;
        this.editIcon = editIcon;
        this.callCustomerButton = callCustomerButton;
        this.callRepButton = callRepButton;
        this.tvAmountTitle = tvAmountTitle;
        this.tvAreaTitle = tvAreaTitle;
        this.tvOrderStatus = tvOrderStatus;
        this.tvDateTitle = tvDateTitle;
        this.tvReAuthTxt = tvReAuthTxt;
        this.tvDurationTitle = tvDurationTitle;
        this.tvOrderCompleteStatus = tvOrderCompleteStatus;
        this.implementLabel = implementLabel;
        this.tvOrderPhone = tvOrderPhone;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderAcres = tvOrderAcres;
        this.startDateText = startDateText;
        this.durationText = durationText;
        this.tvOrderId = tvOrderId;
        this.tvOrderIdTitle = tvOrderIdTitle;
        this.implementText = implementText;
        this.villageText = villageText;
        this.tractorNameText = tractorNameText;
        this.priceText = priceText;
        this.priceLabel = priceLabel;
        this.tvOrderReName = tvOrderReName;
        this.tvOrderRePhone = tvOrderRePhone;
        this.tvReTitle = tvReTitle;
        this.tvTractorTitle = tvTractorTitle;
    }

    public abstract void setOrderItem(@Nullable com.caltalio.krishe.rental.models.OrderItem item);

    public abstract void setExpanded(@Nullable java.lang.Boolean expanded);

    public abstract void setVerified(@Nullable java.lang.Boolean verified);

    public abstract void setFragment(@Nullable app.order.dialog.OrderItemBottomSheet dialog);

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
    public com.caltalio.krishe.rental.models.OrderItem getOrderItem() {
        return mOrderItem;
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
    public app.order.dialog.OrderItemBottomSheet getFragment() {
        return mFragment;
    }

    public abstract void setShowTutorial(@Nullable java.lang.Boolean showTutorial);

    @Nullable
    public java.lang.Boolean getShowTutorial() {
        return showTutorial;
    }

    public abstract void setStartDate(@Nullable java.lang.String startDate);

    @Nullable
    public java.lang.String getStartDate() {
        return startDate;
    }

    public abstract void setHandler(@Nullable app.dialogs.OrderDetailsDialog handler);

    @Nullable
    public app.dialogs.OrderDetailsDialog getHandler() {
        return handler;
    }
}
