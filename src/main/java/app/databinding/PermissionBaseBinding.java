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
            , android.widget.ImageView iconView
            , android.widget.TextView permissionTitle
            , android.widget.TextView permissionDescription
            , android.widget.TextView permissionBtnLabel
            , android.widget.TextView rootLayout
            ) {
        super(bindingComponent, root, localFieldCount);

        this.iconView = iconView;
        this.permissionTitle = permissionTitle;
        this.permissionBtnLabel = permissionBtnLabel;
        // rootLayout is a TextView here. Three parameters are TextViews, so their order must match
        // at the call site.
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView permissionTitle;
    @NonNull
    public final android.widget.TextView permissionBtnLabel;
    @NonNull
    public final android.widget.TextView rootLayout;
}
