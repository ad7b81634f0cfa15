package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.orderdialog.AcceptOrderDialog;
import app.orderdialog.AcceptOrderViewModel;

import com.caltalio.krishe.rental.models.OrderItem;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

/**
 * Binds the tractor selection dialog layout. tractor, tractorOption and active are bindable and
 * are written through the abstract setters.
 */
public abstract class AcceptOrderBinding extends ViewDataBinding {

    @NonNull
    public final AutoCompleteTextView tractorDropdown;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AutoCompleteTextView brandDropdown;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView errorText;

    @Bindable
    protected AcceptOrderDialog tractor;

    @Bindable
    protected AcceptOrderViewModel tractorOption;

    @Bindable
    protected Boolean active;

    /**
     * Arguments are positional, and neighbours share types such as ProgressBar and
     * TextInputLayout, so a swap still compiles. The Guideline, two TextInputLayout arguments and
     * tvSearchLabel have no field.
     */
    protected AcceptOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AutoCompleteTextView autoModel, TextInputEditText etSearchModel, Button submitButton,
            ConstraintLayout parentView, Guideline guideline17, ProgressBar loader,
            ProgressBar loadingLower, AutoCompleteTextView manufacturerDropdown,
            TextInputLayout modelInput, TextInputLayout searchInput, TextInputLayout searchInputTvs,
            TextView tvSearchHeader, TextView tvSearchLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tractorDropdown = autoModel;
        // The field takes etSearchModel, not the TextInputLayout parameter of the same name.
        // Inside this constructor, searchInput alone refers to that parameter.
        this.searchInput = etSearchModel;
        // this. is required because the parameter shares the field's name.
        this.submitButton = submitButton;
        this.container = parentView;
        this.progressBar = loader;
        this.loadingBar = loadingLower;
        this.brandDropdown = manufacturerDropdown;
        this.inputLayout = modelInput;
        this.errorText = tvSearchHeader;
    }

    public abstract void setTractor(@Nullable AcceptOrderDialog tractor);

    public abstract void setActive(@Nullable Boolean active);

    /**
     * No bindable field is declared here for the order item, unlike the other three setters.
     */
    public abstract void setOrderItem(@Nullable OrderItem orderItem);

    public abstract void setTractorOption(@Nullable AcceptOrderViewModel tractorOption);

    @NonNull
    public static AcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @NonNull
    @Deprecated
    public static AcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is returned
        // detached.
        return ViewDataBinding.<AcceptOrderBinding>inflateInternal(inflater, R.layout.dialog_select_tractor, root,
                attachToRoot, component);
    }
}
