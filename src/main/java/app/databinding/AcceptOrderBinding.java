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
 * Binding base for dialog_select_tractor.
 */
public abstract class AcceptOrderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.AutoCompleteTextView etReName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etPhone;

    @NonNull
    public final android.widget.Button btnAccept;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline10;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.ProgressBar loadingBar;

    @NonNull
    public final android.widget.AutoCompleteTextView spTractorName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilRePhone;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilTractor;

    @NonNull
    public final android.widget.TextView errorText;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected app.orderdialog.AcceptOrderDialog fragment;

    @Bindable
    protected Boolean showReFields;

    @Bindable
    protected app.orderdialog.AcceptOrderViewModel viewModel;

    @Bindable
    protected com.caltalio.krishe.rental.models.OrderItem orderItem;

    protected AcceptOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.AutoCompleteTextView etReName,
            com.google.android.material.textfield.TextInputEditText etPhone,
            android.widget.Button btnAccept,
            androidx.constraintlayout.widget.ConstraintLayout container,
            androidx.constraintlayout.widget.Guideline guideline10,
            android.widget.ProgressBar progressBar,
            android.widget.ProgressBar loadingBar,
            android.widget.AutoCompleteTextView spTractorName,
            com.google.android.material.textfield.TextInputLayout inputLayout,
            com.google.android.material.textfield.TextInputLayout tilRePhone,
            com.google.android.material.textfield.TextInputLayout tilTractor,
            android.widget.TextView errorText,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etReName = etReName;
        this.etPhone = etPhone;
        this.btnAccept = btnAccept;
        this.container = container;
        this.guideline10 = guideline10;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.spTractorName = spTractorName;
        this.inputLayout = inputLayout;
        this.tilRePhone = tilRePhone;
        this.tilTractor = tilTractor;
        this.errorText = errorText;
        this.tvTitle = tvTitle;
    }

    public abstract void setFragment(@Nullable app.orderdialog.AcceptOrderDialog fragment);

    public abstract void setShowReFields(@Nullable Boolean showReFields);

    public abstract void setViewModel(@Nullable app.orderdialog.AcceptOrderViewModel viewModel);

    public abstract void setOrderItem(@Nullable com.caltalio.krishe.rental.models.OrderItem orderItem);

    @NonNull
    public static AcceptOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcceptOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcceptOrderBinding>inflateInternal(inflater, R.layout.dialog_select_tractor, root, attachToRoot, component);
    }

    @NonNull
    public static AcceptOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcceptOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AcceptOrderBinding>inflateInternal(inflater, R.layout.dialog_select_tractor, null, false, component);
    }

    public static AcceptOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcceptOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcceptOrderBinding)bind(component, view, R.layout.dialog_select_tractor);
    }

    @Nullable
    public app.orderdialog.AcceptOrderDialog getFragment() {
        return fragment;
    }

    @Nullable
    public Boolean getShowReFields() {
        return showReFields;
    }

    @Nullable
    public app.orderdialog.AcceptOrderViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public com.caltalio.krishe.rental.models.OrderItem getOrderItem() {
        return orderItem;
    }
}
