/*
 * Abstract data binding for the dialog_add_dealer_implement layout: final fields hold its views,
 * and four protected bindable variables, fragment, isAddMode, viewModel and view, are set through
 * abstract setters and read by plain getters. Every view argument of the constructor is stored
 * under its own name. The inflate overloads build the binding through
 * ViewDataBinding.inflateInternal, and the three-argument one supplies DataBindingUtil's default
 * component.
 */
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
 * Binds the viewModel form dialog layout. fragment, isAddMode and viewModel are bindable and are
 * written only through the abstract setters below.
 */
public abstract class ImplementFormBinding extends ViewDataBinding {

    @NonNull
    public final AutoCompleteTextView typeInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ImageButton closeButton;

    /**
     * dealerCategory and krishECategory share a type and sit next to each other in the
     * constructor, so their order there decides which field gets which button.
     */
    @NonNull
    public final RadioButton dealerCategory;

    @NonNull
    public final RadioButton krishECategory;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SwitchCompat availabilitySwitch;

    @NonNull
    public final TextInputEditText dayInput;

    @NonNull
    public final TextInputEditText hourInput;

    @NonNull
    public final TextInputEditText acreInput;

    @Bindable
    protected ImplementFormDialog fragment;

    /**
     * Boxed Boolean, so getIsAddMode returns null while it is unassigned.
     */
    @Bindable
    protected Boolean isAddMode;

    @Bindable
    protected ImplementViewModel viewModel;

        @NonNull
    public final ImageView ivImplement;

    @NonNull
    public final ImageView ivRate;

    @NonNull
    public final TextInputLayout tilPriceAcre;

    @NonNull
    public final TextInputLayout tilPriceDay;

    @NonNull
    public final TextInputLayout tilPriceHour;

    @NonNull
    public final TextView tvAddImplementTitle;

    @NonNull
    public final TextView tvImplement;

    @NonNull
    public final TextView tvImplementType;

    @NonNull
    public final TextView tvRate;
    /**
     * A fourth bindable variable holding an android View; setView and getView below pair with it.
     */
    @Bindable
    protected android.view.View view;


    /**
     * The order is positional and differs from the field declarations: the ImageViews ivImplement
     * and ivRate come between closeButton and dealerCategory.
     */
    protected ImplementFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AutoCompleteTextView typeInput, Button submitButton,
            ImageButton closeButton, ImageView ivImplement, ImageView ivRate, RadioButton dealerCategory,
            RadioButton krishECategory, RadioGroup radioGroup, SwitchCompat availabilitySwitch,
            TextInputEditText dayInput, TextInputEditText hourInput, TextInputEditText acreInput,
            TextInputLayout tilPriceAcre, TextInputLayout tilPriceDay, TextInputLayout tilPriceHour,
            TextView tvAddImplementTitle, TextView tvImplement, TextView tvImplementType,
            TextView tvRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImplement = ivImplement;
        this.ivRate = ivRate;
        // The TextInputLayout arguments run acre, day, hour, while the TextInputEditText arguments
        // run day, hour, acre; a caller must follow each order separately.
        this.tilPriceAcre = tilPriceAcre;
        this.tilPriceDay = tilPriceDay;
        this.tilPriceHour = tilPriceHour;
        this.tvAddImplementTitle = tvAddImplementTitle;
        this.tvImplement = tvImplement;
        this.tvImplementType = tvImplementType;
        this.tvRate = tvRate;
        this.typeInput = typeInput;
        this.submitButton = submitButton;
        this.closeButton = closeButton;
        this.dealerCategory = dealerCategory;
        this.krishECategory = krishECategory;
        this.radioGroup = radioGroup;
        this.availabilitySwitch = availabilitySwitch;
        // dayInput, hourInput and acreInput all have the TextInputEditText type, so a reordered
        // call still compiles and silently swaps the fields.
        this.dayInput = dayInput;
        this.hourInput = hourInput;
        this.acreInput = acreInput;
    }

    public abstract void setFragment(@Nullable ImplementFormDialog fragment);

    public abstract void setIsAddMode(@Nullable Boolean isAddMode);

    public abstract void setViewModel(@Nullable ImplementViewModel viewModel);

    @NonNull
    public static ImplementFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set on DataBindingUtil as the default, then defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @NonNull
    @Deprecated
    public static ImplementFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout; with attachToRoot true the view is added to root,
        // and otherwise a non-null root only supplies layout parameters.
        return ViewDataBinding.<ImplementFormBinding>inflateInternal(inflater, R.layout.dialog_add_dealer_implement,
                root, attachToRoot, component);
    }

    public abstract void setView(@Nullable android.view.View view);

    @Nullable
    public android.view.View getView() {
        // Returns the bindable view variable, null while it is unassigned; this is a separate
        // field from the binding's root, which ViewDataBinding exposes through getRoot.
        return view;
    }

    @Nullable
    public ImplementFormDialog getFragment() {
        return fragment;
    }

    @Nullable
    public Boolean getIsAddMode() {
        return isAddMode;
    }

    @Nullable
    public ImplementViewModel getViewModel() {
        return viewModel;
    }
}
