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
 * Binding base for bottom_sheet_dialog_select_service.
 */
public abstract class BottomSheetSelectServiceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.RelativeLayout animationLl;

    @NonNull
    public final android.widget.LinearLayout bottomSheet;

    @NonNull
    public final android.widget.Button btnAccounting;

    @NonNull
    public final app.databinding.SimpleContainerBinding firstItem;

    @NonNull
    public final app.databinding.SimpleContainerBinding secondItem;

    @NonNull
    public final app.databinding.SimpleContainerBinding thirdItem;

    @NonNull
    public final android.widget.Button btnEnterOrderValue;

    @NonNull
    public final android.widget.Button btnEnterOtp;

    @NonNull
    public final android.widget.LinearLayout btnFarmerContact;

    @NonNull
    public final android.widget.Button btnSave;

    @NonNull
    public final android.widget.LinearLayout centerLayout;

    @NonNull
    public final android.widget.ImageView dashLine;

    @NonNull
    public final android.widget.LinearLayout dateLayout;

    @NonNull
    public final app.databinding.AmountEditBinding serviceHeader;

    @NonNull
    public final android.widget.LinearLayout farmerLayout;

    @NonNull
    public final android.widget.LinearLayout focusLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelectedImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelectedServiceImage;

    @NonNull
    public final android.widget.LinearLayout locationLayout;

    @NonNull
    public final android.widget.LinearLayout orderLayout;

    @NonNull
    public final android.widget.LinearLayout rowTwo;

    @NonNull
    public final android.widget.LinearLayout orderValueLayout;

    @NonNull
    public final android.widget.LinearLayout orderValueReceivedLayout;

    @NonNull
    public final android.widget.RelativeLayout pendingAmountLayout;

    @NonNull
    public final android.widget.LinearLayout rewardLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectServiceDone;

    @NonNull
    public final android.widget.LinearLayout selectFarmerLayout;

    @NonNull
    public final android.widget.LinearLayout selectServiceDoneLayout;

    @NonNull
    public final android.widget.LinearLayout itemContainerB;

    @NonNull
    public final android.widget.LinearLayout itemContainerC;

    @NonNull
    public final android.widget.LinearLayout serviceLayout;

    @NonNull
    public final androidx.cardview.widget.CardView stickyBottomView;

    @NonNull
    public final android.widget.LinearLayout timeLayout;

    @NonNull
    public final android.widget.LinearLayout topLayout;

    @NonNull
    public final android.widget.TextView tvArea;

    @NonNull
    public final android.widget.TextView tvCoinReward;

    @NonNull
    public final android.widget.TextView tvEditRateCard;

    @NonNull
    public final android.widget.TextView tvHeadFarmerContact;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView tvHeadServiceDone;

    @NonNull
    public final android.widget.TextView tvOrderValueInputName;

    @NonNull
    public final android.widget.TextView tvOrderValueName;

    @NonNull
    public final android.widget.TextView tvOrderValueReceivedInputName;

    @NonNull
    public final android.widget.TextView tvPendingAmount;

    @NonNull
    public final android.widget.TextView tvPendingAmountReceived;

    @NonNull
    public final android.widget.TextView tvPendingAmountValue;

    @NonNull
    public final android.widget.TextView tvPrefixName;

    @NonNull
    public final android.widget.TextView tvRatePerCard;

    @NonNull
    public final android.widget.TextView tvSelectedFarmerName;

    @NonNull
    public final android.widget.TextView tvSelectedFarmerNumber;

    @NonNull
    public final android.widget.TextView tvSelectedServiceName;

    @NonNull
    public final android.widget.TextView tvServiceName;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTripDate;

    protected BottomSheetSelectServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout headerLayout,
            android.widget.RelativeLayout animationLl,
            android.widget.LinearLayout bottomSheet,
            android.widget.Button btnAccounting,
            app.databinding.SimpleContainerBinding firstItem,
            app.databinding.SimpleContainerBinding secondItem,
            app.databinding.SimpleContainerBinding thirdItem,
            android.widget.Button btnEnterOrderValue,
            android.widget.Button btnEnterOtp,
            android.widget.LinearLayout btnFarmerContact,
            android.widget.Button btnSave,
            android.widget.LinearLayout centerLayout,
            android.widget.ImageView dashLine,
            android.widget.LinearLayout dateLayout,
            app.databinding.AmountEditBinding serviceHeader,
            android.widget.LinearLayout farmerLayout,
            android.widget.LinearLayout focusLayout,
            androidx.appcompat.widget.AppCompatImageView ivSelectedImage,
            androidx.appcompat.widget.AppCompatImageView ivSelectedServiceImage,
            android.widget.LinearLayout locationLayout,
            android.widget.LinearLayout orderLayout,
            android.widget.LinearLayout rowTwo,
            android.widget.LinearLayout orderValueLayout,
            android.widget.LinearLayout orderValueReceivedLayout,
            android.widget.RelativeLayout pendingAmountLayout,
            android.widget.LinearLayout rewardLayout,
            androidx.recyclerview.widget.RecyclerView rvSelectServiceDone,
            android.widget.LinearLayout selectFarmerLayout,
            android.widget.LinearLayout selectServiceDoneLayout,
            android.widget.LinearLayout itemContainerB,
            android.widget.LinearLayout itemContainerC,
            android.widget.LinearLayout serviceLayout,
            androidx.cardview.widget.CardView stickyBottomView,
            android.widget.LinearLayout timeLayout,
            android.widget.LinearLayout topLayout,
            android.widget.TextView tvArea,
            android.widget.TextView tvCoinReward,
            android.widget.TextView tvEditRateCard,
            android.widget.TextView tvHeadFarmerContact,
            android.widget.TextView dateText,
            android.widget.TextView tvHeadServiceDone,
            android.widget.TextView tvOrderValueInputName,
            android.widget.TextView tvOrderValueName,
            android.widget.TextView tvOrderValueReceivedInputName,
            android.widget.TextView tvPendingAmount,
            android.widget.TextView tvPendingAmountReceived,
            android.widget.TextView tvPendingAmountValue,
            android.widget.TextView tvPrefixName,
            android.widget.TextView tvRatePerCard,
            android.widget.TextView tvSelectedFarmerName,
            android.widget.TextView tvSelectedFarmerNumber,
            android.widget.TextView tvSelectedServiceName,
            android.widget.TextView tvServiceName,
            android.widget.TextView tvTime,
            android.widget.TextView tvTripDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.animationLl = animationLl;
        this.bottomSheet = bottomSheet;
        this.btnAccounting = btnAccounting;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.btnEnterOrderValue = btnEnterOrderValue;
        this.btnEnterOtp = btnEnterOtp;
        this.btnFarmerContact = btnFarmerContact;
        this.btnSave = btnSave;
        this.centerLayout = centerLayout;
        this.dashLine = dashLine;
        this.dateLayout = dateLayout;
        this.serviceHeader = serviceHeader;
        this.farmerLayout = farmerLayout;
        this.focusLayout = focusLayout;
        this.ivSelectedImage = ivSelectedImage;
        this.ivSelectedServiceImage = ivSelectedServiceImage;
        this.locationLayout = locationLayout;
        this.orderLayout = orderLayout;
        this.rowTwo = rowTwo;
        this.orderValueLayout = orderValueLayout;
        this.orderValueReceivedLayout = orderValueReceivedLayout;
        this.pendingAmountLayout = pendingAmountLayout;
        this.rewardLayout = rewardLayout;
        this.rvSelectServiceDone = rvSelectServiceDone;
        this.selectFarmerLayout = selectFarmerLayout;
        this.selectServiceDoneLayout = selectServiceDoneLayout;
        this.itemContainerB = itemContainerB;
        this.itemContainerC = itemContainerC;
        this.serviceLayout = serviceLayout;
        this.stickyBottomView = stickyBottomView;
        this.timeLayout = timeLayout;
        this.topLayout = topLayout;
        this.tvArea = tvArea;
        this.tvCoinReward = tvCoinReward;
        this.tvEditRateCard = tvEditRateCard;
        this.tvHeadFarmerContact = tvHeadFarmerContact;
        this.dateText = dateText;
        this.tvHeadServiceDone = tvHeadServiceDone;
        this.tvOrderValueInputName = tvOrderValueInputName;
        this.tvOrderValueName = tvOrderValueName;
        this.tvOrderValueReceivedInputName = tvOrderValueReceivedInputName;
        this.tvPendingAmount = tvPendingAmount;
        this.tvPendingAmountReceived = tvPendingAmountReceived;
        this.tvPendingAmountValue = tvPendingAmountValue;
        this.tvPrefixName = tvPrefixName;
        this.tvRatePerCard = tvRatePerCard;
        this.tvSelectedFarmerName = tvSelectedFarmerName;
        this.tvSelectedFarmerNumber = tvSelectedFarmerNumber;
        this.tvSelectedServiceName = tvSelectedServiceName;
        this.tvServiceName = tvServiceName;
        this.tvTime = tvTime;
        this.tvTripDate = tvTripDate;
    }

    @NonNull
    public static BottomSheetSelectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSelectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetSelectServiceBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_select_service, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetSelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSelectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetSelectServiceBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_select_service, null, false, component);
    }

    public static BottomSheetSelectServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSelectServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetSelectServiceBinding)bind(component, view, R.layout.bottom_sheet_dialog_select_service);
    }
}
