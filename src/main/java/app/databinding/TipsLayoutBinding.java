package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Home-screen tip binding with a homeTip variable. This class declares no setter for it.
 */
public abstract class TipsLayoutBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.caltalio.krishe.rental.features.rental_home.data.vo.HomeScreenTip mHomeTip;

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    protected TipsLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.Guideline gl_first
            , androidx.constraintlayout.widget.Guideline gl_second
            , androidx.appcompat.widget.AppCompatImageView ivFirstIcon
            , androidx.appcompat.widget.AppCompatImageView ivTip
            , androidx.constraintlayout.widget.ConstraintLayout llDivider
            , androidx.constraintlayout.widget.ConstraintLayout tipContainer
            , android.widget.TextView tvTip
            ) {
        super(bindingComponent, root, localFieldCount);

        // Only the tip icon, container and description are kept. Both guidelines, ivFirstIcon and
        // llDivider are not.
        this.ivTip = ivTip;
        this.tipContainer = tipContainer;
        this.tvTip = tvTip;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tipContainer;
    @NonNull
    public final android.widget.TextView tvTip;
}
