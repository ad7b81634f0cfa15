/*
 * Abstract binding base that stores the save button passed to its constructor and holds a bindable
 * RentalTractorAdapter view model. Subclasses implement setViewModel, and getViewModel returns
 * whatever was last assigned, or null before that.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.features.modify_tractor.ui.RentalTractorAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ModifyTractorBinding extends ViewDataBinding {

    @Bindable
    protected RentalTractorAdapter viewModel;
    @NonNull
    public final FloatingActionButton saveButton;

     public abstract void setViewModel(@Nullable RentalTractorAdapter viewModel);

    /**
     * saveButton is final and assigned only here, so a subclass must pass it through this
     * constructor.
     */
    protected ModifyTractorBinding(Object bindingComponent, View view, int localFieldCount, FloatingActionButton saveButton) {
        super(bindingComponent, view, localFieldCount);
        this.saveButton = saveButton;
    }

    @Nullable
    public RentalTractorAdapter getViewModel() {
        return viewModel;
    }
}
