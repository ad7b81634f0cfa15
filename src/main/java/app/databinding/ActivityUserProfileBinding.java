package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Profile form binding with a Boolean editing variable and three text inputs.
 */
public abstract class ActivityUserProfileBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected Boolean editing;

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
        @NonNull
    public final android.widget.ImageView ivProfileImage;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilDob;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilNumber;

    protected ActivityUserProfileBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button editButton
            , android.widget.ImageView ivProfileImage
            , com.google.android.material.textfield.TextInputEditText imageButton
            , com.google.android.material.textfield.TextInputEditText nameInput
            , com.google.android.material.textfield.TextInputEditText tetNumberProfile
            , com.google.android.material.textfield.TextInputLayout tilDob
            , com.google.android.material.textfield.TextInputLayout tilName
            , com.google.android.material.textfield.TextInputLayout tilNumber
            ) {
        super(bindingComponent, root, localFieldCount);
        this.ivProfileImage = ivProfileImage;
        this.tilDob = tilDob;
        this.tilName = tilName;
        this.tilNumber = tilNumber;

        // Only the submit button and the three edit texts are kept. ivProfileImage and the three
        // layouts are accepted but cannot be reached from this class. The edit texts share a type,
        // so their order must match at the call site.
        this.editButton = editButton;
        this.imageButton = imageButton;
        this.nameInput = nameInput;
        this.tetNumberProfile = tetNumberProfile;
    }

    /**
     * The parameter is a Boolean object, so null is possible as well as true and false.
     */
    public abstract void setEditing(@Nullable Boolean editing);

    @NonNull
    public final android.widget.Button editButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText imageButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tetNumberProfile;

    @Nullable
    public Boolean getEditing() {
        return editing;
    }
}
