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
 * Binding base for dialog_device_tampered.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final com.google.android.material.button.MaterialButton leftButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton rightButton;

    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView iconImage,
            android.widget.TextView labelText,
            com.google.android.material.button.MaterialButton leftButton,
            com.google.android.material.button.MaterialButton rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, R.layout.dialog_device_tampered, root, attachToRoot, component);
    }

    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, R.layout.dialog_device_tampered, null, false, component);
    }

    public static ActionButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionButtonsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActionButtonsBinding)bind(component, view, R.layout.dialog_device_tampered);
    }
}
