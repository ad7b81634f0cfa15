package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Permission prompt binding that keeps four of its six views. locationIconImageView and
 * permissionDescription are not stored.
 */
public abstract class PermissionBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    protected PermissionBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View locationIconImageView
            , android.widget.ImageView iconImage
            , android.widget.TextView explanationText
            , android.widget.TextView permissionDescription
            , android.widget.TextView positiveButton
            , android.widget.TextView negativeButton
            ) {
        super(bindingComponent, root, localFieldCount);

        this.iconImage = iconImage;
        this.explanationText = explanationText;
        this.positiveButton = positiveButton;
        // negativeButton is a TextView here. Three parameters are TextViews, so their order must match
        // at the call site.
        this.negativeButton = negativeButton;
    }

    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView explanationText;
    @NonNull
    public final android.widget.TextView positiveButton;
    @NonNull
    public final android.widget.TextView negativeButton;
}
