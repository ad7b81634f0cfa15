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
 * Binding base for item_accounting_transcations_left.
 */
public abstract class ItemAccountingTranscationsLeftBinding extends ViewDataBinding {
    protected ItemAccountingTranscationsLeftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemAccountingTranscationsLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAccountingTranscationsLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAccountingTranscationsLeftBinding>inflateInternal(inflater, R.layout.item_accounting_transcations_left, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAccountingTranscationsLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAccountingTranscationsLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAccountingTranscationsLeftBinding>inflateInternal(inflater, R.layout.item_accounting_transcations_left, null, false, component);
    }

    public static ItemAccountingTranscationsLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAccountingTranscationsLeftBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAccountingTranscationsLeftBinding)bind(component, view, R.layout.item_accounting_transcations_left);
    }
}
