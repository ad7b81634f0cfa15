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
 * Binding base for activity_user_profile.
 */
public abstract class ActivityUserProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button editButton;

    @NonNull
    public final android.widget.ImageView ivProfileImage;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText imageButton;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tetNumberProfile;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilDob;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilNumber;

    @Bindable
    protected Boolean editing;

    protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button editButton,
            android.widget.ImageView ivProfileImage,
            com.google.android.material.textfield.TextInputEditText imageButton,
            com.google.android.material.textfield.TextInputEditText nameInput,
            com.google.android.material.textfield.TextInputEditText tetNumberProfile,
            com.google.android.material.textfield.TextInputLayout tilDob,
            com.google.android.material.textfield.TextInputLayout tilName,
            com.google.android.material.textfield.TextInputLayout tilNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.ivProfileImage = ivProfileImage;
        this.imageButton = imageButton;
        this.nameInput = nameInput;
        this.tetNumberProfile = tetNumberProfile;
        this.tilDob = tilDob;
        this.tilName = tilName;
        this.tilNumber = tilNumber;
    }

    public abstract void setEditing(@Nullable Boolean editing);

    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
    }

    public static ActivityUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
    }

    @Nullable
    public Boolean getEditing() {
        return editing;
    }
}
