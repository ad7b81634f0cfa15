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
 * Binding base for dialog_add_dealer_implement.
 */
public abstract class ImplementFormBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.AutoCompleteTextView typeInput;

    @NonNull
    public final android.widget.Button submitButton;

    @NonNull
    public final android.widget.ImageButton closeButton;

    @NonNull
    public final android.widget.ImageView ivImplement;

    @NonNull
    public final android.widget.ImageView ivRate;

    @NonNull
    public final android.widget.RadioButton dealerCategory;

    @NonNull
    public final android.widget.RadioButton krishECategory;

    @NonNull
    public final android.widget.RadioGroup radioGroup;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat availabilitySwitch;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText dayInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText hourInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText acreInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPriceAcre;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPriceDay;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPriceHour;

    @NonNull
    public final android.widget.TextView tvAddImplementTitle;

    @NonNull
    public final android.widget.TextView tvImplement;

    @NonNull
    public final android.widget.TextView tvImplementType;

    @NonNull
    public final android.widget.TextView tvRate;

    @Bindable
    protected android.view.View view;

    @Bindable
    protected dealer.implement.ui.ImplementFormDialog fragment;

    @Bindable
    protected Boolean isAddMode;

    @Bindable
    protected dealer.implement.ui.ImplementViewModel viewModel;

    protected ImplementFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.AutoCompleteTextView typeInput,
            android.widget.Button submitButton,
            android.widget.ImageButton closeButton,
            android.widget.ImageView ivImplement,
            android.widget.ImageView ivRate,
            android.widget.RadioButton dealerCategory,
            android.widget.RadioButton krishECategory,
            android.widget.RadioGroup radioGroup,
            androidx.appcompat.widget.SwitchCompat availabilitySwitch,
            com.google.android.material.textfield.TextInputEditText dayInput,
            com.google.android.material.textfield.TextInputEditText hourInput,
            com.google.android.material.textfield.TextInputEditText acreInput,
            com.google.android.material.textfield.TextInputLayout tilPriceAcre,
            com.google.android.material.textfield.TextInputLayout tilPriceDay,
            com.google.android.material.textfield.TextInputLayout tilPriceHour,
            android.widget.TextView tvAddImplementTitle,
            android.widget.TextView tvImplement,
            android.widget.TextView tvImplementType,
            android.widget.TextView tvRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeInput = typeInput;
        this.submitButton = submitButton;
        this.closeButton = closeButton;
        this.ivImplement = ivImplement;
        this.ivRate = ivRate;
        this.dealerCategory = dealerCategory;
        this.krishECategory = krishECategory;
        this.radioGroup = radioGroup;
        this.availabilitySwitch = availabilitySwitch;
        this.dayInput = dayInput;
        this.hourInput = hourInput;
        this.acreInput = acreInput;
        this.tilPriceAcre = tilPriceAcre;
        this.tilPriceDay = tilPriceDay;
        this.tilPriceHour = tilPriceHour;
        this.tvAddImplementTitle = tvAddImplementTitle;
        this.tvImplement = tvImplement;
        this.tvImplementType = tvImplementType;
        this.tvRate = tvRate;
    }

    public abstract void setView(@Nullable android.view.View view);

    public abstract void setFragment(@Nullable dealer.implement.ui.ImplementFormDialog fragment);

    public abstract void setIsAddMode(@Nullable Boolean isAddMode);

    public abstract void setViewModel(@Nullable dealer.implement.ui.ImplementViewModel viewModel);

    @NonNull
    public static ImplementFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImplementFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImplementFormBinding>inflateInternal(inflater, R.layout.dialog_add_dealer_implement, root, attachToRoot, component);
    }

    @NonNull
    public static ImplementFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImplementFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ImplementFormBinding>inflateInternal(inflater, R.layout.dialog_add_dealer_implement, null, false, component);
    }

    public static ImplementFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImplementFormBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImplementFormBinding)bind(component, view, R.layout.dialog_add_dealer_implement);
    }

    @Nullable
    public android.view.View getView() {
        return view;
    }

    @Nullable
    public dealer.implement.ui.ImplementFormDialog getFragment() {
        return fragment;
    }

    @Nullable
    public Boolean getIsAddMode() {
        return isAddMode;
    }

    @Nullable
    public dealer.implement.ui.ImplementViewModel getViewModel() {
        return viewModel;
    }
}
