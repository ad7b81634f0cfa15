package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Profile form binding with a Boolean submitEnabled variable and three text inputs.
 */
public abstract class ActivityUserProfileBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected Boolean mSubmitEnabled;

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    protected ActivityUserProfileBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button submitButton
            , android.widget.ImageView imageView3
            , com.google.android.material.textfield.TextInputEditText firstInputEdit
            , com.google.android.material.textfield.TextInputEditText secondInputEdit
            , com.google.android.material.textfield.TextInputEditText thirdInputEdit
            , com.google.android.material.textfield.TextInputLayout nameLayout
            , com.google.android.material.textfield.TextInputLayout numberLayout
            , com.google.android.material.textfield.TextInputLayout address1Layout
            ) {
        super(bindingComponent, root, localFieldCount);

        // Only the submit button and the three edit texts are kept. imageView3 and the three
        // layouts are accepted but cannot be reached from this class. The edit texts share a type,
        // so their order must match at the call site.
        this.submitButton = submitButton;
        this.firstInputEdit = firstInputEdit;
        this.secondInputEdit = secondInputEdit;
        this.thirdInputEdit = thirdInputEdit;
    }

    /**
     * The parameter is a Boolean object, so null is possible as well as true and false.
     */
    public abstract void setSubmitEnabled(@Nullable Boolean submitEnabled);

    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstInputEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText secondInputEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText thirdInputEdit;
}
