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
 * Binding base for dialog_add_dealer_compat_implement.
 */
public abstract class AddDealerDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.AutoCompleteTextView dealerNameInput;

    @NonNull
    public final android.widget.Button saveButton;

    @NonNull
    public final android.widget.ImageButton closeButton;

    @NonNull
    public final android.widget.ImageView ivImplement;

    @NonNull
    public final android.widget.ImageView ivRate;

    @NonNull
    public final android.widget.LinearLayout llContainerAvailability;

    @NonNull
    public final android.widget.RadioButton radioOne;

    @NonNull
    public final android.widget.RadioButton radioTwo;

    @NonNull
    public final android.widget.RadioGroup radioGroup;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat statusSwitch;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPriceAcre;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPriceDay;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPriceHour;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView tvAvailability;

    @NonNull
    public final android.widget.TextView tvImplement;

    @NonNull
    public final android.widget.TextView tvImplementType;

    @NonNull
    public final android.widget.TextView tvRate;

    @Bindable
    protected app.implement.ImplementDialogFragment mFragment;

    @Bindable
    protected java.lang.Boolean mEnabled;

    @Bindable
    protected android.view.View mHandler;

    @Bindable
    protected app.implement.ImplementViewModel mViewModel;

    protected AddDealerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.AutoCompleteTextView dealerNameInput,
            android.widget.Button saveButton,
            android.widget.ImageButton closeButton,
            android.widget.ImageView ivImplement,
            android.widget.ImageView ivRate,
            android.widget.LinearLayout llContainerAvailability,
            android.widget.RadioButton radioOne,
            android.widget.RadioButton radioTwo,
            android.widget.RadioGroup radioGroup,
            androidx.appcompat.widget.SwitchCompat statusSwitch,
            com.google.android.material.textfield.TextInputEditText nameInput,
            com.google.android.material.textfield.TextInputEditText phoneInput,
            com.google.android.material.textfield.TextInputEditText emailInput,
            com.google.android.material.textfield.TextInputLayout tilPriceAcre,
            com.google.android.material.textfield.TextInputLayout tilPriceDay,
            com.google.android.material.textfield.TextInputLayout tilPriceHour,
            android.widget.TextView titleText,
            android.widget.TextView tvAvailability,
            android.widget.TextView tvImplement,
            android.widget.TextView tvImplementType,
            android.widget.TextView tvRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dealerNameInput = dealerNameInput;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.ivImplement = ivImplement;
        this.ivRate = ivRate;
        this.llContainerAvailability = llContainerAvailability;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioGroup = radioGroup;
        this.statusSwitch = statusSwitch;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.tilPriceAcre = tilPriceAcre;
        this.tilPriceDay = tilPriceDay;
        this.tilPriceHour = tilPriceHour;
        this.titleText = titleText;
        this.tvAvailability = tvAvailability;
        this.tvImplement = tvImplement;
        this.tvImplementType = tvImplementType;
        this.tvRate = tvRate;
    }

    public abstract void setFragment(@Nullable app.implement.ImplementDialogFragment fragment);

    public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

    public abstract void setHandler(@Nullable android.view.View handler);

    public abstract void setViewModel(@Nullable app.implement.ImplementViewModel viewModel);

    @NonNull
    public static AddDealerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddDealerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddDealerDialogBinding>inflateInternal(inflater, R.layout.dialog_add_dealer_compat_implement, root, attachToRoot, component);
    }

    @NonNull
    public static AddDealerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddDealerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AddDealerDialogBinding>inflateInternal(inflater, R.layout.dialog_add_dealer_compat_implement, null, false, component);
    }

    public static AddDealerDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddDealerDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (AddDealerDialogBinding)bind(component, view, R.layout.dialog_add_dealer_compat_implement);
    }

    @Nullable
    public app.implement.ImplementDialogFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public java.lang.Boolean getEnabled() {
        return mEnabled;
    }

    @Nullable
    public android.view.View getHandler() {
        return mHandler;
    }

    @Nullable
    public app.implement.ImplementViewModel getViewModel() {
        return mViewModel;
    }
}
