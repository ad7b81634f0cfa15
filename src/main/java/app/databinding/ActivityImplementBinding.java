/*
 * Binds a ConstraintLayout screen that holds a floating action button, an empty-state text and a
 * RecyclerView, and feeds an ImplementAdapter variable into that list. mapBindings gathers the
 * views into a four-slot array. Slot 1 has no entry in viewsWithIds and is found through the
 * layout's binding tags, which is why its tag is cleared after capture. setViewModel stores the
 * adapter and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of
 * the flags and clears them under the lock before acting on them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.krishe.rentalpartner.R;

public class ActivityImplementBinding extends ViewModelFabBinding {
  private long dirtyFlags;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.fab_add_implement, 2);
    viewsWithIds.put(R.id.tv_no_implement, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final RecyclerView mboundView1;

  public ActivityImplementBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private ActivityImplementBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FloatingActionButton) bindings[2], (TextView) bindings[3]);
    this.dirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
    // Id 2 is the same id that setViewModel notifies. Any other id returns false, so the caller
    // knows the variable was not taken here.
    if (2 == variableId) {
      setViewModel((app.implement2.ImplementAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.implement2.ImplementAdapter ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers under id 2, then schedules a rebind so the new adapter reaches the list.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    app.implement2.ImplementAdapter viewModel = this.mViewModel;
    // Mask 0x3 covers both the adapter-changed bit and the full-invalidate bit, so the adapter is
    // pushed after either one. For example, after the constructor the flags are 0x2, and 0x2 & 0x3
    // is nonzero. A null adapter is passed to the list as it is.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setAdapter(viewModel);
    }
  }
}
