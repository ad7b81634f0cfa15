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
 * Binding base for activity_device_tampered.
 */
public abstract class MapFragmentBinding extends ViewDataBinding {
    @NonNull
    public final app.databinding.MapItemBinding cardDeviceTampered;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView map;

    @Bindable
    protected com.caltalio.krishe.rental.features.security.domain.models.MapDataModel mapData;

    protected MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            app.databinding.MapItemBinding cardDeviceTampered,
            com.google.android.material.floatingactionbutton.FloatingActionButton fab,
            androidx.fragment.app.FragmentContainerView map) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDeviceTampered = cardDeviceTampered;
        this.map = map;
        this.fab = fab;
    }

    public abstract void setMapData(@Nullable com.caltalio.krishe.rental.features.security.domain.models.MapDataModel mapData);

    @NonNull
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.activity_device_tampered, root, attachToRoot, component);
    }

    @NonNull
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.activity_device_tampered, null, false, component);
    }

    public static MapFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (MapFragmentBinding)bind(component, view, R.layout.activity_device_tampered);
    }

    @Nullable
    public com.caltalio.krishe.rental.features.security.domain.models.MapDataModel getMapData() {
        return mapData;
    }
}
