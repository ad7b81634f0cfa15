/*
 * Abstract data binding for the dialog_select_tractor layout: it keeps final references to the
 * layout's views, and protected bindable variables that a concrete subclass fills through the
 * abstract setters and that the getters read back. Static inflate methods create the binding
 * through ViewDataBinding.inflateInternal, with the three-argument form supplying
 * DataBindingUtil's default component. The constructor only stores references, so fragment,
 * viewModel and showReFields stay null until something assigns them.
 */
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
 * Binds the fragment selection dialog layout. fragment, viewModel and showReFields are bindable and
 * are written through the abstract setters.
 */
public abstract class AcceptOrderBinding extends ViewDataBinding {

    @NonNull
    public final AutoCompleteTextView etReName;

    @NonNull
    public final TextInputEditText etPhone;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AutoCompleteTextView spTractorName;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView errorText;

    @Bindable
    protected AcceptOrderDialog fragment;

    @Bindable
    protected AcceptOrderViewModel viewModel;

    /**
     * Boxed Boolean, so getShowReFields returns null rather than false while it is unassigned.
     */
    @Bindable
    protected Boolean showReFields;

    /**
     * Arguments are positional, and neighbours share types such as ProgressBar and
     * TextInputLayout, so a swap still compiles. The Guideline, two TextInputLayout arguments and
     * tvTitle have no field.
     */
        @NonNull
    public final Guideline guideline10;

    @NonNull
    public final TextInputLayout tilRePhone;

    @NonNull
    public final TextInputLayout tilTractor;

    @NonNull
    public final TextView tvTitle;

    protected AcceptOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AutoCompleteTextView etReName, TextInputEditText etPhone, Button btnAccept,
            ConstraintLayout container, Guideline guideline10, ProgressBar progressBar,
            ProgressBar loadingBar, AutoCompleteTextView spTractorName,
            TextInputLayout inputLayout, TextInputLayout tilRePhone, TextInputLayout tilTractor,
            TextView errorText, TextView tvTitle) {
        // Java requires super first; ViewDataBinding receives the root view and the number of
        // locally observed fields before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // All thirteen view parameters reach a field; the order of these assignments has no
        // effect, since nothing here reads the stored references.
        this.guideline10 = guideline10;
        this.tilRePhone = tilRePhone;
        this.tilTractor = tilTractor;
        this.tvTitle = tvTitle;
        this.etReName = etReName;
        // The field takes etPhone, not the TextInputLayout parameter of the same name.
        // Inside this constructor, etPhone alone refers to that parameter.
        this.etPhone = etPhone;
        this.btnAccept = btnAccept;
        this.container = container;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.spTractorName = spTractorName;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
    }

    public abstract void setFragment(@Nullable AcceptOrderDialog fragment);

    public abstract void setShowReFields(@Nullable Boolean showReFields);

    /**
     * Unlike the other setters, setOrderItem has no backing field or getter in this class.
     */
    public abstract void setOrderItem(@Nullable OrderItem orderItem);

    public abstract void setViewModel(@Nullable AcceptOrderViewModel viewModel);

    @NonNull
    public static AcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component set on DataBindingUtil as the default, so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @NonNull
    @Deprecated
    public static AcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise a non-null root
        // only supplies layout parameters, as with LayoutInflater.inflate.
        return ViewDataBinding.<AcceptOrderBinding>inflateInternal(inflater, R.layout.dialog_select_tractor, root,
                attachToRoot, component);
    }

    @Nullable
    public AcceptOrderDialog getFragment() {
        return fragment;
    }

    @Nullable
    public Boolean getShowReFields() {
        return showReFields;
    }

    @Nullable
    public AcceptOrderViewModel getViewModel() {
        return viewModel;
    }
}
