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
 * Binding base for rational_dialog.
 */
public abstract class RationalDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvFirst;

    @NonNull
    public final android.widget.TextView tvSecond;

    @NonNull
    public final android.widget.TextView tvThird;

    protected RationalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvFirst,
            android.widget.TextView tvSecond,
            android.widget.TextView tvThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    @NonNull
    public static RationalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RationalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RationalDialogBinding>inflateInternal(inflater, R.layout.rational_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static RationalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RationalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RationalDialogBinding>inflateInternal(inflater, R.layout.rational_dialog, null, false, component);
    }

    public static RationalDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RationalDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (RationalDialogBinding)bind(component, view, R.layout.rational_dialog);
    }
}
