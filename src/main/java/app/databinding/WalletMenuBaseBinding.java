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
 * Binding base for item_menu_wallet.
 */
public abstract class WalletMenuBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCount;

    protected WalletMenuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCount = tvCount;
    }

    @NonNull
    public static WalletMenuBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletMenuBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WalletMenuBaseBinding>inflateInternal(inflater, R.layout.item_menu_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static WalletMenuBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletMenuBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WalletMenuBaseBinding>inflateInternal(inflater, R.layout.item_menu_wallet, null, false, component);
    }

    public static WalletMenuBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletMenuBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (WalletMenuBaseBinding)bind(component, view, R.layout.item_menu_wallet);
    }
}
