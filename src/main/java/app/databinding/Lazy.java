/*
 * Concrete binding for a layout with a map fragment container, a marker image, a location button,
 * a name field, a radius slider, text views tv_0 to tv_5, and cancel and save buttons with a
 * progress bar. It has no bound variables. The public constructor maps the view tree into twenty
 * slots, and the private one casts each slot to its view type and passes it to FormSliderBinding.
 * executeBindings then only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public class Lazy extends FormSliderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdsSparseArray;

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = null;
    // Slot 0 is the root and this table fills slots 1 to 19, so mapBindings is asked for 20.
    viewIdsSparseArray = new SparseIntArray();
    viewIdsSparseArray.put(R.id.cv_place_fragment, 1);
    viewIdsSparseArray.put(R.id.map, 2);
    viewIdsSparseArray.put(R.id.iv_marker, 3);
    viewIdsSparseArray.put(R.id.fab_user_location, 4);
    viewIdsSparseArray.put(R.id.cv_bottom_container, 5);
    viewIdsSparseArray.put(R.id.til_name, 6);
    viewIdsSparseArray.put(R.id.et_name, 7);
    viewIdsSparseArray.put(R.id.tv_set_radius, 8);
    viewIdsSparseArray.put(R.id.tv_radius, 9);
    viewIdsSparseArray.put(R.id.slider_radius, 10);
    viewIdsSparseArray.put(R.id.tv_0, 11);
    viewIdsSparseArray.put(R.id.tv_1, 12);
    viewIdsSparseArray.put(R.id.tv_2, 13);
    viewIdsSparseArray.put(R.id.tv_3, 14);
    viewIdsSparseArray.put(R.id.tv_4, 15);
    viewIdsSparseArray.put(R.id.tv_5, 16);
    viewIdsSparseArray.put(R.id.btn_cancel, 17);
    viewIdsSparseArray.put(R.id.btn_save, 18);
    viewIdsSparseArray.put(R.id.progress_save, 19);
  }

  public Lazy(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdsSparseArray));
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, a pass only resets the pending state.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit, and any nonzero value makes hasPendingBindings report true until the
        // next pass.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything.
    boolean variableSet = true;

    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never schedule a rebind.
    return false ;
  }

  private Lazy(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass constructor, not slot order. For example, slots 17
    // and 18 (btn_cancel and btn_save) come first, and the root at slot 0 is kept in this class
    // instead. Changing the table or this list without the other puts views into the wrong fields
    // or throws ClassCastException.
    super(bindingComponent, root, 0 , (AppCompatButton) bindings[17]
      , (AppCompatButton) bindings[18]
      , (MaterialCardView) bindings[5]
      , (MaterialCardView) bindings[1]
      , (TextInputEditText) bindings[7]
      , (FloatingActionButton) bindings[4]
      , (AppCompatImageView) bindings[3]
      , (FragmentContainerView) bindings[2]
      , (ProgressBar) bindings[19]
      , (Slider) bindings[10]
      , (TextInputLayout) bindings[6]
      , (AppCompatTextView) bindings[11]
      , (AppCompatTextView) bindings[12]
      , (AppCompatTextView) bindings[13]
      , (AppCompatTextView) bindings[14]
      , (AppCompatTextView) bindings[15]
      , (AppCompatTextView) bindings[16]
      , (AppCompatTextView) bindings[9]
      , (AppCompatTextView) bindings[8]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    // Marks the binding dirty so that a first pass runs.
    invalidateAll();
  }

}
