package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

import dealer.implement.ui.ImplementFormDialog;
import dealer.implement.ui.ImplementViewModel;

/**
 * Binds the implement form dialog layout. dealer, active and implement are bindable and are
 * written only through the abstract setters below.
 */
public abstract class ImplementFormBinding extends ViewDataBinding {

    @NonNull
    public final AutoCompleteTextView typeDropdown;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final RadioButton radioYes;

    @NonNull
    public final RadioButton radioNo;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SwitchCompat enabledSwitch;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText emailInput;

    @Bindable
    protected ImplementFormDialog dealer;

    @Bindable
    protected Boolean active;

    @Bindable
    protected ImplementViewModel implement;

    /**
     * Arguments are positional, and neighbours such as the three TextInputEditText values share a
     * type, so a swap still compiles. Callers must keep this order. The ImageView, TextInputLayout
     * and TextView arguments have no field.
     */
    protected ImplementFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AutoCompleteTextView optionDropdown, Button saveButton,
            ImageButton clearBtn, ImageView logo, ImageView headerIcon, RadioButton rbYes,
            RadioButton rbNo, RadioGroup statusGroup, SwitchCompat statusSwitch,
            TextInputEditText tiedName, TextInputEditText tiedPhone, TextInputEditText tiedEmail,
            TextInputLayout nameLayoutTwo, TextInputLayout latLongLayout, TextInputLayout emailLayout,
            TextView headingText, TextView labelText, TextView latLongLayoutTextView,
            TextView textView11) {
        // Must run first, as Java requires; the three leading values pass unchanged to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.typeDropdown = optionDropdown;
        // this. is required because the parameter shares the field's name.
        this.saveButton = saveButton;
        this.clearButton = clearBtn;
        this.radioYes = rbYes;
        this.radioNo = rbNo;
        this.radioGroup = statusGroup;
        this.enabledSwitch = statusSwitch;
        this.nameInput = tiedName;
        this.phoneInput = tiedPhone;
        this.emailInput = tiedEmail;
    }

    public abstract void setDealer(@Nullable ImplementFormDialog dealer);

    public abstract void setActive(@Nullable Boolean active);

    public abstract void setImplement(@Nullable ImplementViewModel implement);

    @NonNull
    public static ImplementFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; otherwise the same as the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @NonNull
    @Deprecated
    public static ImplementFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is returned
        // detached. With true, the view is added to root.
        return ViewDataBinding.<ImplementFormBinding>inflateInternal(inflater, R.layout.dialog_add_dealer_implement,
                root, attachToRoot, component);
    }
}
