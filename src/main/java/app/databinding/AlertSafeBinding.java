/*
 * Concrete binding for a layout with two image views and two text views and no bound variables, so
 * it only hands the views to ImageTextBinding and tracks a dirty flag. The public constructor maps
 * the view tree into a five-slot array. The private constructor casts the slots into the
 * superclass and schedules a rebind, after which executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public class AlertSafeBinding extends ImageTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdsSparseArray;

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = null;
    // Slot 0 is the root and these ids fill slots 1 to 4, which is why mapBindings is asked for 5
    // slots.
    viewIdsSparseArray = new SparseIntArray();
    viewIdsSparseArray.put(R.id.iv_alert, 1);
    viewIdsSparseArray.put(R.id.iv_safe, 2);
    viewIdsSparseArray.put(R.id.tv_title, 3);
    viewIdsSparseArray.put(R.id.tv_desc, 4);
  }

  public AlertSafeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsSparseArray));
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so clearing the flag under the lock is all a pass
    // does.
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
        // Any nonzero value keeps hasPendingBindings true. This call also replaces the initial -1
        // from the field initialiser.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and stores nothing, so callers get true even for ids this binding never
    // uses.
    boolean variableSet = true;

    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  private AlertSafeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so slot 4 is passed before
    // slot 3.
    super(bindingComponent, root, 0 , (ImageView) bindings[1]
      , (ImageView) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    // Marks the binding dirty and requests its first rebind.
    invalidateAll();
  }

}
