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
 * Binding base for dailog_tracking_question_input.
 */
public abstract class InputFormBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField;

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView,
            com.google.android.material.textfield.TextInputEditText inputField,
            com.google.android.material.button.MaterialButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.inputField = inputField;
        this.submitButton = submitButton;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InputFormBinding>inflateInternal(inflater, R.layout.dailog_tracking_question_input, root, attachToRoot, component);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<InputFormBinding>inflateInternal(inflater, R.layout.dailog_tracking_question_input, null, false, component);
    }

    public static InputFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputFormBinding bind(@NonNull View view, @Nullable Object component) {
        return (InputFormBinding)bind(component, view, R.layout.dailog_tracking_question_input);
    }
}
