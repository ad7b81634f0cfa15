package databinding;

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
 * Binding base for layout_custom_error_toast.
 */
public abstract class LayoutCustomErrorToastBinding extends ViewDataBinding {
    protected LayoutCustomErrorToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutCustomErrorToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCustomErrorToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCustomErrorToastBinding>inflateInternal(inflater, R.layout.layout_custom_error_toast, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCustomErrorToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCustomErrorToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutCustomErrorToastBinding>inflateInternal(inflater, R.layout.layout_custom_error_toast, null, false, component);
    }

    public static LayoutCustomErrorToastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCustomErrorToastBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCustomErrorToastBinding)bind(component, view, R.layout.layout_custom_error_toast);
    }
}
