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
 * Binding base for activity_add_implement_booking_compat_v2.
 */
public abstract class ActivityAddImplBookingV2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.AutoCompleteTextView actArea;

    @NonNull
    public final android.widget.AutoCompleteTextView actImplement;

    @NonNull
    public final android.widget.AutoCompleteTextView actName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText actOrderId;

    @NonNull
    public final android.widget.AutoCompleteTextView actPerDay;

    @NonNull
    public final android.widget.AutoCompleteTextView actPerHour;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText actPhone;

    @NonNull
    public final android.widget.AutoCompleteTextView actReName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText actRePhone;

    @NonNull
    public final android.widget.AutoCompleteTextView actStartDate;

    @NonNull
    public final android.widget.Button btnSubmitOrder;

    @NonNull
    public final android.view.View divider4;

    @NonNull
    public final android.view.View divider5;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etBill;

    @NonNull
    public final android.widget.TextView farmerHeading;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline26;

    @NonNull
    public final android.widget.ImageView ivContactBook;

    @NonNull
    public final android.widget.ImageView ivReminder;

    @NonNull
    public final android.widget.ProgressBar pbKsk;

    @NonNull
    public final android.widget.ProgressBar pbLoader;

    @NonNull
    public final android.widget.TextView reHeading;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchOrderSource;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tetArea;

    @NonNull
    public final android.widget.AutoCompleteTextView tetEndDate;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tetTotalHours;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilArea;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilBill;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilEndDate;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilImplement;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilOrderId;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPhone;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPrice;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilRePhone;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilStartDate;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilTotalHours;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvCategory;

    @NonNull
    public final android.widget.TextView tvFulfilledBy;

    @NonNull
    public final android.widget.TextView tvIid;

    @NonNull
    public final android.widget.TextView tvKskStatus;

    @NonNull
    public final android.widget.TextView tvDayInfo;

    @NonNull
    public final android.widget.TextView tvDayNote;

    @NonNull
    public final android.widget.TextView tvRate;

    @NonNull
    public final android.widget.TextView tvRateTitle;

    @NonNull
    public final android.widget.TextView tvReminder;

    @NonNull
    public final android.widget.TextView tvRentingTitle;

    @Bindable
    protected app.rental.dealer.ImplementBookingViewModel viewModel;

    protected ActivityAddImplBookingV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.AutoCompleteTextView actArea,
            android.widget.AutoCompleteTextView actImplement,
            android.widget.AutoCompleteTextView actName,
            com.google.android.material.textfield.TextInputEditText actOrderId,
            android.widget.AutoCompleteTextView actPerDay,
            android.widget.AutoCompleteTextView actPerHour,
            com.google.android.material.textfield.TextInputEditText actPhone,
            android.widget.AutoCompleteTextView actReName,
            com.google.android.material.textfield.TextInputEditText actRePhone,
            android.widget.AutoCompleteTextView actStartDate,
            android.widget.Button btnSubmitOrder,
            android.view.View divider4,
            android.view.View divider5,
            com.google.android.material.textfield.TextInputEditText etBill,
            android.widget.TextView farmerHeading,
            androidx.constraintlayout.widget.Guideline guideline26,
            android.widget.ImageView ivContactBook,
            android.widget.ImageView ivReminder,
            android.widget.ProgressBar pbKsk,
            android.widget.ProgressBar pbLoader,
            android.widget.TextView reHeading,
            androidx.appcompat.widget.SwitchCompat switchOrderSource,
            com.google.android.material.textfield.TextInputEditText tetArea,
            android.widget.AutoCompleteTextView tetEndDate,
            com.google.android.material.textfield.TextInputEditText tetTotalHours,
            com.google.android.material.textfield.TextInputLayout tilArea,
            com.google.android.material.textfield.TextInputLayout tilBill,
            com.google.android.material.textfield.TextInputLayout tilEndDate,
            com.google.android.material.textfield.TextInputLayout tilImplement,
            com.google.android.material.textfield.TextInputLayout tilName,
            com.google.android.material.textfield.TextInputLayout tilOrderId,
            com.google.android.material.textfield.TextInputLayout tilPhone,
            com.google.android.material.textfield.TextInputLayout tilPrice,
            com.google.android.material.textfield.TextInputLayout tilRePhone,
            com.google.android.material.textfield.TextInputLayout tilStartDate,
            com.google.android.material.textfield.TextInputLayout tilTotalHours,
            android.widget.TextView tvCancel,
            android.widget.TextView tvCategory,
            android.widget.TextView tvFulfilledBy,
            android.widget.TextView tvIid,
            android.widget.TextView tvKskStatus,
            android.widget.TextView tvDayInfo,
            android.widget.TextView tvDayNote,
            android.widget.TextView tvRate,
            android.widget.TextView tvRateTitle,
            android.widget.TextView tvReminder,
            android.widget.TextView tvRentingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actArea = actArea;
        this.actImplement = actImplement;
        this.actName = actName;
        this.actOrderId = actOrderId;
        this.actPerDay = actPerDay;
        this.actPerHour = actPerHour;
        this.actPhone = actPhone;
        this.actReName = actReName;
        this.actRePhone = actRePhone;
        this.actStartDate = actStartDate;
        this.btnSubmitOrder = btnSubmitOrder;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.etBill = etBill;
        this.farmerHeading = farmerHeading;
        this.guideline26 = guideline26;
        this.ivContactBook = ivContactBook;
        this.ivReminder = ivReminder;
        this.pbKsk = pbKsk;
        this.pbLoader = pbLoader;
        this.reHeading = reHeading;
        this.switchOrderSource = switchOrderSource;
        this.tetArea = tetArea;
        this.tetEndDate = tetEndDate;
        this.tetTotalHours = tetTotalHours;
        this.tilArea = tilArea;
        this.tilBill = tilBill;
        this.tilEndDate = tilEndDate;
        this.tilImplement = tilImplement;
        this.tilName = tilName;
        this.tilOrderId = tilOrderId;
        this.tilPhone = tilPhone;
        this.tilPrice = tilPrice;
        this.tilRePhone = tilRePhone;
        this.tilStartDate = tilStartDate;
        this.tilTotalHours = tilTotalHours;
        this.tvCancel = tvCancel;
        this.tvCategory = tvCategory;
        this.tvFulfilledBy = tvFulfilledBy;
        this.tvIid = tvIid;
        this.tvKskStatus = tvKskStatus;
        this.tvDayInfo = tvDayInfo;
        this.tvDayNote = tvDayNote;
        this.tvRate = tvRate;
        this.tvRateTitle = tvRateTitle;
        this.tvReminder = tvReminder;
        this.tvRentingTitle = tvRentingTitle;
    }

    public abstract void setViewModel(@Nullable app.rental.dealer.ImplementBookingViewModel viewModel);

    @NonNull
    public static ActivityAddImplBookingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddImplBookingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddImplBookingV2Binding>inflateInternal(inflater, R.layout.activity_add_implement_booking_compat_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddImplBookingV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddImplBookingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddImplBookingV2Binding>inflateInternal(inflater, R.layout.activity_add_implement_booking_compat_v2, null, false, component);
    }

    public static ActivityAddImplBookingV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddImplBookingV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddImplBookingV2Binding)bind(component, view, R.layout.activity_add_implement_booking_compat_v2);
    }
}
