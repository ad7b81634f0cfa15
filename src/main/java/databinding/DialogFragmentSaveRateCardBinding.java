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
 * Binding base for dialog_fragment_save_rate_card.
 */
public abstract class DialogFragmentSaveRateCardBinding extends ViewDataBinding {
    protected DialogFragmentSaveRateCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogFragmentSaveRateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentSaveRateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentSaveRateCardBinding>inflateInternal(inflater, R.layout.dialog_fragment_save_rate_card, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentSaveRateCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentSaveRateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentSaveRateCardBinding>inflateInternal(inflater, R.layout.dialog_fragment_save_rate_card, null, false, component);
    }

    public static DialogFragmentSaveRateCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentSaveRateCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFragmentSaveRateCardBinding)bind(component, view, R.layout.dialog_fragment_save_rate_card);
    }
}
