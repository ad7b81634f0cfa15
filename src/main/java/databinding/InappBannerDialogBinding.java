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
 * Binding base for inapp_banner_dialog.
 */
public abstract class InappBannerDialogBinding extends ViewDataBinding {
    protected InappBannerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static InappBannerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InappBannerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InappBannerDialogBinding>inflateInternal(inflater, R.layout.inapp_banner_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static InappBannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InappBannerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<InappBannerDialogBinding>inflateInternal(inflater, R.layout.inapp_banner_dialog, null, false, component);
    }

    public static InappBannerDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InappBannerDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (InappBannerDialogBinding)bind(component, view, R.layout.inapp_banner_dialog);
    }
}
