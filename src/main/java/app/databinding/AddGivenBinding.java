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
 * Binding base for activity_add_given.
 */
public abstract class AddGivenBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.AutoCompleteTextView actDate;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAddEntry;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;

    @NonNull
    public final android.widget.EditText actRemark;

    @NonNull
    public final android.widget.EditText actAmount;

    @NonNull
    public final android.widget.ImageView imgPreview;

    @NonNull
    public final android.widget.LinearLayout llAddPhoto;

    @NonNull
    public final android.widget.LinearLayout llButtonContainer;

    @NonNull
    public final android.widget.TextView tvReceiptAddStatus;

    @NonNull
    public final android.widget.TextView tvAmountHint;

    @NonNull
    public final android.widget.TextView tvDateDesc;

    @NonNull
    public final android.widget.TextView tvGivenTitle;

    protected AddGivenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.AutoCompleteTextView actDate,
            com.google.android.material.button.MaterialButton btnAddEntry,
            com.google.android.material.button.MaterialButton btnCancel,
            android.widget.EditText actRemark,
            android.widget.EditText actAmount,
            android.widget.ImageView imgPreview,
            android.widget.LinearLayout llAddPhoto,
            android.widget.LinearLayout llButtonContainer,
            android.widget.TextView tvReceiptAddStatus,
            android.widget.TextView tvAmountHint,
            android.widget.TextView tvDateDesc,
            android.widget.TextView tvGivenTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actDate = actDate;
        this.btnAddEntry = btnAddEntry;
        this.btnCancel = btnCancel;
        this.actRemark = actRemark;
        this.actAmount = actAmount;
        this.imgPreview = imgPreview;
        this.llAddPhoto = llAddPhoto;
        this.llButtonContainer = llButtonContainer;
        this.tvReceiptAddStatus = tvReceiptAddStatus;
        this.tvAmountHint = tvAmountHint;
        this.tvDateDesc = tvDateDesc;
        this.tvGivenTitle = tvGivenTitle;
    }

    @NonNull
    public static AddGivenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddGivenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddGivenBinding>inflateInternal(inflater, R.layout.activity_add_given, root, attachToRoot, component);
    }

    @NonNull
    public static AddGivenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddGivenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AddGivenBinding>inflateInternal(inflater, R.layout.activity_add_given, null, false, component);
    }

    public static AddGivenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddGivenBinding bind(@NonNull View view, @Nullable Object component) {
        return (AddGivenBinding)bind(component, view, R.layout.activity_add_given);
    }
}
