package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loading dialog binding. The Lottie view is passed in but is not kept as a field.
 */
public abstract class LoaderBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    protected LoaderBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.airbnb.lottie.LottieAnimationView loader
            ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static LoaderBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoaderBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached. Layout params on the layout's root therefore
        // take effect only once a parent adds the view.
        return (LoaderBaseBinding) inflateInternal(inflater, com.krishe.rentalpartner.R.layout.dialog_loading_maps_dialog, null, false, bindingComponent);
    }

}
