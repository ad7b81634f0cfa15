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
 * Binding base for activity_edit_people.
 */
public abstract class TransactionFormBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.AutoCompleteTextView autoCompleteField;

    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;

    @NonNull
    public final android.widget.EditText firstEdit;

    @NonNull
    public final android.widget.EditText secondEdit;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.LinearLayout llButtonContainer;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView tvAmountHint;

    @NonNull
    public final android.widget.TextView footer;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction transaction;

    protected TransactionFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.AutoCompleteTextView autoCompleteField,
            com.google.android.material.button.MaterialButton secondaryButton,
            com.google.android.material.button.MaterialButton primaryButton,
            android.widget.EditText firstEdit,
            android.widget.EditText secondEdit,
            android.widget.ImageView icon,
            android.widget.LinearLayout container,
            android.widget.LinearLayout llButtonContainer,
            android.widget.TextView title,
            android.widget.TextView tvAmountHint,
            android.widget.TextView footer,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteField = autoCompleteField;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.icon = icon;
        this.container = container;
        this.llButtonContainer = llButtonContainer;
        this.title = title;
        this.tvAmountHint = tvAmountHint;
        this.footer = footer;
        this.tvTitle = tvTitle;
    }

    public abstract void setTransaction(@Nullable com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction transaction);

    @NonNull
    public static TransactionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransactionFormBinding>inflateInternal(inflater, R.layout.activity_edit_people, root, attachToRoot, component);
    }

    @NonNull
    public static TransactionFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TransactionFormBinding>inflateInternal(inflater, R.layout.activity_edit_people, null, false, component);
    }

    public static TransactionFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionFormBinding bind(@NonNull View view, @Nullable Object component) {
        return (TransactionFormBinding)bind(component, view, R.layout.activity_edit_people);
    }

    @Nullable
    public com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction getTransaction() {
        return transaction;
    }
}
