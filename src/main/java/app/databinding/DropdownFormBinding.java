package app.databinding;

import android.view.View;

/**
 * Form with five dropdowns, two text inputs, two images and an apply button.
 */
public abstract class DropdownFormBinding extends androidx.databinding.ViewDataBinding {
    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    protected DropdownFormBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.AutoCompleteTextView dropdownField1
            , android.widget.AutoCompleteTextView dropdownField2
            , android.widget.AutoCompleteTextView dropdownField3
            , android.widget.AutoCompleteTextView dropdownField4
            , android.widget.AutoCompleteTextView dropdownFields5
            , android.widget.Button applyButton
            , com.google.android.material.textfield.TextInputEditText inputEditText1
            , com.google.android.material.textfield.TextInputEditText inputEditText2
            , androidx.constraintlayout.widget.Guideline guideline1
            , androidx.constraintlayout.widget.Guideline guideline2
            , android.widget.ImageView imageView1
            , android.widget.ImageView imageView2
            , com.google.android.material.textfield.TextInputLayout inputLayout1
            , com.google.android.material.textfield.TextInputLayout inputLayout2
            , com.google.android.material.textfield.TextInputLayout inputLayout3
            , com.google.android.material.textfield.TextInputLayout inputLayout4
            , com.google.android.material.textfield.TextInputLayout inputLayout5
            , com.google.android.material.textfield.TextInputLayout inputLayout6
            , com.google.android.material.textfield.TextInputLayout inputLayout7
            , android.widget.TextView tvInputEditText1
            , android.widget.TextView tvInputEditText2
            ) {
        // None of the twenty-one views is kept as a field. Code holding this type can reach them
        // only through the root view, for example with findViewById.
        super(bindingComponent, root, localFieldCount);
    }
}
