package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_business_card: an image inside a RelativeLayout.
 */
public abstract class BusinessCardItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    protected BusinessCardItemBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView ivEdit
            , android.widget.RelativeLayout cardContainer
            ) {
        super(bindingComponent, root, localFieldCount);

        this.ivEdit = ivEdit;
        this.cardContainer = cardContainer;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivEdit;
    @NonNull
    public final android.widget.RelativeLayout cardContainer;

    @NonNull
    public static BusinessCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params. root may be null, but then attachToRoot has nothing to attach
        // to.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusinessCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Overload taking an explicit binding component. The three-argument form passes the
        // default component.
        return (BusinessCardItemBinding) inflateInternal(inflater, com.krishe.rentalpartner.R.layout.item_business_card, root, attachToRoot, bindingComponent);
    }

}
