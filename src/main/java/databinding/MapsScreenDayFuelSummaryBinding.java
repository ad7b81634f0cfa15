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
 * Binding base for maps_screen_day_fuel_summary.
 */
public abstract class MapsScreenDayFuelSummaryBinding extends ViewDataBinding {
    protected MapsScreenDayFuelSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MapsScreenDayFuelSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapsScreenDayFuelSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MapsScreenDayFuelSummaryBinding>inflateInternal(inflater, R.layout.maps_screen_day_fuel_summary, root, attachToRoot, component);
    }

    @NonNull
    public static MapsScreenDayFuelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapsScreenDayFuelSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MapsScreenDayFuelSummaryBinding>inflateInternal(inflater, R.layout.maps_screen_day_fuel_summary, null, false, component);
    }

    public static MapsScreenDayFuelSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapsScreenDayFuelSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        return (MapsScreenDayFuelSummaryBinding)bind(component, view, R.layout.maps_screen_day_fuel_summary);
    }
}
