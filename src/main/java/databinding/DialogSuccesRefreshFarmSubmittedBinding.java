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
 * Binding base for dialog_succes_refresh_farm_submitted.
 */
public abstract class DialogSuccesRefreshFarmSubmittedBinding extends ViewDataBinding {
    protected DialogSuccesRefreshFarmSubmittedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogSuccesRefreshFarmSubmittedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSuccesRefreshFarmSubmittedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSuccesRefreshFarmSubmittedBinding>inflateInternal(inflater, R.layout.dialog_succes_refresh_farm_submitted, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSuccesRefreshFarmSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSuccesRefreshFarmSubmittedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSuccesRefreshFarmSubmittedBinding>inflateInternal(inflater, R.layout.dialog_succes_refresh_farm_submitted, null, false, component);
    }

    public static DialogSuccesRefreshFarmSubmittedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSuccesRefreshFarmSubmittedBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSuccesRefreshFarmSubmittedBinding)bind(component, view, R.layout.dialog_succes_refresh_farm_submitted);
    }
}
