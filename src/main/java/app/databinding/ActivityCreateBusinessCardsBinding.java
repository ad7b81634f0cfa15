/*
 * Binds a layout whose root is a NestedScrollView to the view fields of ExpenseListBinding, and
 * has no variables to bind. The public constructor asks ViewDataBinding.mapBindings to gather five
 * views into an array, using viewsWithIds to place each id at a fixed index. The private
 * constructor hands indexes 1 to 4 to the superclass and keeps index 0 as the root. The dirty
 * flags only mark that a pass is due, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.krishe.rentalpartner.R;

public class ActivityCreateBusinessCardsBinding extends ExpenseListBinding {
  private long dirtyFlags;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Each index is an array slot that must match a cast in the private constructor: slot 1
    // becomes the last superclass argument and slot 2 the second RecyclerView.
    viewsWithIds.put(R.id.topLL, 1);
    viewsWithIds.put(R.id.rv_business_editable_card, 2);
    viewsWithIds.put(R.id.bottomLL, 3);
    viewsWithIds.put(R.id.rv_business_card, 4);
  }

  @NonNull
  private final NestedScrollView mboundView0;

  public ActivityCreateBusinessCardsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  private ActivityCreateBusinessCardsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[2], (LinearLayout) bindings[1]);
    // -1 sets every bit, so the binding counts as pending until invalidateAll narrows the flags to
    // bit 0x1.
    this.dirtyFlags = -1L;
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // This binding keeps no variable fields, yet it reports every id as accepted and stores
    // nothing.
    return true;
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
}
