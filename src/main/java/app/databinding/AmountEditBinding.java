package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Single-field entry binding that keeps all three views.
 */
public abstract class AmountEditBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    protected AmountEditBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout amountFrame
            , android.widget.EditText etExpense
            , com.google.android.material.textfield.TextInputLayout textInputLayout
            ) {
        super(bindingComponent, root, localFieldCount);

        this.amountFrame = amountFrame;
        this.etExpense = etExpense;
        this.textInputLayout = textInputLayout;
    }

    @NonNull
    public final android.widget.FrameLayout amountFrame;
    @NonNull
    public final android.widget.EditText etExpense;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayout;
}
