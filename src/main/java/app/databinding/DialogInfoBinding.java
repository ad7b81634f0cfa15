/*
 * Binds an info dialog with a close icon, a picture, and title, description and sub-description
 * texts, all found by id and passed to the superclass, while the root ConstraintLayout is kept
 * here. It has no variables or observed fields, so once the first pass clears the initial dirty
 * bit, only another invalidateAll creates pending work.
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

public class DialogInfoBinding extends ItemStatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids take slots 1 to 5 and the root takes slot 0, which is why mapBindings is asked for 6
   * slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.iv_tractor, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_description, 4);
    sViewsWithIds.put(R.id.tv_sub_description, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public DialogInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
        sViewsWithIds));
  }

  private DialogInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass: close icon (slot 1), picture (2), description (4),
    // sub-description (5), then title (3) last.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
        (TextView) bindings[4], (TextView) bindings[5],
        (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Example: construction leaves the word at 0x1, hasPendingBindings returns true, and the
      // first executeBindings sets it to 0.
      dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
