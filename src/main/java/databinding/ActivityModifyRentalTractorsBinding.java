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
 * Binding base for activity_modify_rental_tractors.
 */
public abstract class ActivityModifyRentalTractorsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAddTractor;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTractors;

    @Bindable
    protected com.caltalio.krishe.rental.features.modify_tractor.ui.RentalTractorAdapter adapter;

    protected ActivityModifyRentalTractorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnAddTractor,
            androidx.recyclerview.widget.RecyclerView rvTractors) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddTractor = btnAddTractor;
        this.rvTractors = rvTractors;
    }

    public abstract void setAdapter(@Nullable com.caltalio.krishe.rental.features.modify_tractor.ui.RentalTractorAdapter adapter);

    @Nullable
    public com.caltalio.krishe.rental.features.modify_tractor.ui.RentalTractorAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public static ActivityModifyRentalTractorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyRentalTractorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityModifyRentalTractorsBinding>inflateInternal(inflater, R.layout.activity_modify_rental_tractors, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModifyRentalTractorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyRentalTractorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityModifyRentalTractorsBinding>inflateInternal(inflater, R.layout.activity_modify_rental_tractors, null, false, component);
    }

    public static ActivityModifyRentalTractorsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModifyRentalTractorsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityModifyRentalTractorsBinding)bind(component, view, R.layout.activity_modify_rental_tractors);
    }
}
