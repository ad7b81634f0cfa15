package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Congrats dialog body. AboutOfferBaseBinding also uses it as an included layout.
 */
public abstract class DialogCongratsBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param congratsRoot             The congratsRoot View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
      @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

protected DialogCongratsBaseBinding(Object bindingComponent, View congratsRoot, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView congratsCheckImageView
            , android.widget.TextView congratsTitleTextView
            , android.widget.TextView offerDescriptionTextView
            , android.widget.TextView availOfferTextView
            ) {
        super(bindingComponent, congratsRoot, localFieldCount);
    this.rootLayout = rootLayout;

        // Only the ConstraintLayout is kept, exposed as the field congratsRoot. The congratsRoot View argument
        // goes to the superclass separately.
        this.congratsRoot = rootLayout;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout congratsRoot;
}
