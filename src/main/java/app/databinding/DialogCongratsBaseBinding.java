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
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
      @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

protected DialogCongratsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView congratsCheckImageView
            , android.widget.TextView congratsTitleTextView
            , android.widget.TextView offerDescriptionTextView
            , android.widget.TextView availOfferTextView
            ) {
        super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;

        // Only the ConstraintLayout is kept, exposed as the field root. The root View argument
        // goes to the superclass separately.
        this.root = rootLayout;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
}
