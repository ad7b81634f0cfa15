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
 * Binding base for layout_device_status.
 */
public abstract class LayoutDeviceStatusBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout statusContainer;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.Button statusActionButton;

    protected LayoutDeviceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout statusContainer,
            android.widget.TextView tvStatus,
            android.widget.Button statusActionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusContainer = statusContainer;
        this.tvStatus = tvStatus;
        this.statusActionButton = statusActionButton;
    }

    @NonNull
    public static LayoutDeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDeviceStatusBinding>inflateInternal(inflater, R.layout.layout_device_status, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutDeviceStatusBinding>inflateInternal(inflater, R.layout.layout_device_status, null, false, component);
    }

    public static LayoutDeviceStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDeviceStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDeviceStatusBinding)bind(component, view, R.layout.layout_device_status);
    }
}
