/*
 * Declares the binding for the order-edit dialog layout: fourteen input, dropdown, button and icon
 * views as public fields, plus three bindable variables for the order, the dialog object and an
 * editable flag. Callers get an instance from inflate, which inflates the dialog_modify_orders
 * layout through inflateInternal. They then set the variables through the abstract setters, which
 * a subclass implements and which the getters read back from the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialogs.EditOrderDialog;
import com.caltalio.krishe.rental.models.OrderItem;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public abstract class OrderEditDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText dateInput;

    @NonNull
    public final TextInputEditText timeInput;

    @NonNull
    public final AutoCompleteTextView durationDropdown;

    @NonNull
    public final AutoCompleteTextView implementDropdown;

    @NonNull
    public final AutoCompleteTextView nameDropdown;

    @NonNull
    public final AutoCompleteTextView phoneDropdown;

    @NonNull
    public final TextInputEditText billInput;

    @NonNull
    public final Button reminderButton;

    @NonNull
    public final ImageView reminderIcon;

    @NonNull
    public final AutoCompleteTextView areaDropdown;

    @NonNull
    public final AutoCompleteTextView unitDropdown;

    @NonNull
    public final TextInputEditText notesInput;

    @NonNull
    public final TextInputEditText extraInput;

    @NonNull
    public final TextInputLayout extraLayout;

    /**
     * Set by the subclass's setOrderItem; getOrderItem returns this field.
     */
    @Bindable
    protected OrderItem order;

    @Bindable
    protected EditOrderDialog viewModel;

    @Bindable
    protected Boolean isEditable;

    /**
     * Guidelines and most TextInputLayout arguments are accepted but not stored; only extraLayout
     * is kept among the input layouts.
     */
    protected OrderEditDialogBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText dateInput, TextInputEditText timeInput, AutoCompleteTextView durationDropdown, AutoCompleteTextView implementDropdown, AutoCompleteTextView nameDropdown, AutoCompleteTextView phoneDropdown, TextInputEditText billInput, Button reminderButton, Guideline guideline, Guideline guideline1, ImageView reminderIcon, AutoCompleteTextView areaDropdown, AutoCompleteTextView unitDropdown, TextInputEditText notesInput, TextInputEditText extraInput, TextInputLayout inputLayout, TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextInputLayout inputLayout3, TextInputLayout extraLayout, TextInputLayout inputLayout4, TextInputLayout inputLayout5, TextInputLayout inputLayout6, TextInputLayout inputLayout7, TextInputLayout inputLayout8, TextInputLayout inputLayout9, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.dateInput = dateInput;
        this.timeInput = timeInput;
        this.durationDropdown = durationDropdown;
        this.implementDropdown = implementDropdown;
        this.nameDropdown = nameDropdown;
        this.phoneDropdown = phoneDropdown;
        this.billInput = billInput;
        this.reminderButton = reminderButton;
        this.reminderIcon = reminderIcon;
        this.areaDropdown = areaDropdown;
        this.unitDropdown = unitDropdown;
        this.notesInput = notesInput;
        this.extraInput = extraInput;
        this.extraLayout = extraLayout;
    }

    /**
     * Uses the default DataBindingUtil component, so callers need not supply one.
     */
    @NonNull
    public static OrderEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as a plain Object and passes it through unchanged.
     */
    @Deprecated
    @NonNull
    public static OrderEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the inflated layout produces an OrderEditDialogBinding; any other
        // binding class would raise ClassCastException here.
        return (OrderEditDialogBinding) inflateInternal(inflater, R.layout.dialog_modify_orders, root, attachToRoot, component);
    }


    /**
     * Abstract: the subclass decides how the value is stored in the protected field and what
     * rebinding follows.
     */
    public abstract void setViewModel(@Nullable EditOrderDialog viewModel);


    public abstract void setOrderItem(@Nullable OrderItem orderItem);


    /**
     * A null Boolean is allowed; getIsEditable then returns null and not false.
     */
    public abstract void setIsEditable(@Nullable Boolean isEditable);

    @Nullable
    public EditOrderDialog getViewModel() {
        return viewModel;
    }

    @Nullable
    public Boolean getIsEditable() {
        return isEditable;
    }

    /**
     * Returns the order field; the getter name differs from the field name.
     */
    @Nullable
    public OrderItem getOrderItem() {
        return order;
    }
}
