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
 * Binding base for layout_home_content.
 */
public abstract class LayoutHomeContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentContainer;

    @Bindable
    protected com.caltalio.krishe.rental.features.rental_home.ui.RentalViewModel viewModel;

    @Bindable
    protected java.lang.Boolean hasDeviceLink;

    protected LayoutHomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
    }

    public abstract void setViewModel(@Nullable com.caltalio.krishe.rental.features.rental_home.ui.RentalViewModel viewModel);

    @Nullable
    public com.caltalio.krishe.rental.features.rental_home.ui.RentalViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setHasDeviceLink(@Nullable java.lang.Boolean hasDeviceLink);

    @Nullable
    public java.lang.Boolean getHasDeviceLink() {
        return hasDeviceLink;
    }

    @NonNull
    public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHomeContentBinding>inflateInternal(inflater, R.layout.layout_home_content, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutHomeContentBinding>inflateInternal(inflater, R.layout.layout_home_content, null, false, component);
    }

    public static LayoutHomeContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutHomeContentBinding)bind(component, view, R.layout.layout_home_content);
    }
}
