/*
 * Connects the order-completed layout to the fields declared by OrderCompleteBinding: a title, a
 * content text, and two ConstraintLayout areas for no and yes. The public constructor gathers the
 * views into a 5-slot array through ViewDataBinding.mapBindings. The private constructor casts the
 * slots and passes them up, keeping the root ConstraintLayout itself. With no bound variables,
 * mDirtyFlags only records whether the first rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public class OrderCompletedBindingImpl extends OrderCompleteBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout3;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_order_complete_title, 1);
    sViewsWithIds.put(R.id.tv_order_completed_content, 2);
    sViewsWithIds.put(R.id.cl_completed_no, 3);
    sViewsWithIds.put(R.id.cl_completed_yes, 4);
  }

  public OrderCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root at 0 and the four mapped ids at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OrderCompletedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, not slot order: the no and yes areas in slots 3 and 4
    // come before the title and content texts in slots 1 and 2.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout3 = (ConstraintLayout) bindings[0];
    this.rootLayout3.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later;
    // invalidateAll then schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings take when they
    // write it.
    synchronized(this) {
      if (mDirtyFlags != 0) {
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
      mDirtyFlags = 0;
    }
  }
}
