/*
 * Connects a card layout to the view fields declared by CardItemBinding; the layout holds a card
 * view, icons, a count badge, title, description, time and an arrow. The public constructor asks
 * ViewDataBinding.mapBindings to collect the layout's views into an 11-slot array, placing each id
 * at the slot given in sViewsWithIds. The private constructor then casts the slots and passes them
 * up. The layout binds no variables, so the dirty-flag methods only track whether the first rebind
 * has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.krishe.rentalpartner.R;

public class DeviceTemperedCardBindingImpl extends CardItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout1;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, with the root at slot 0; for example,
    // R.id.tv_count lands in bindings[6], which the constructor casts to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 1);
    sViewsWithIds.put(R.id.ll_device_tempered, 2);
    sViewsWithIds.put(R.id.iv_icon, 3);
    sViewsWithIds.put(R.id.iv_unsafe_icon, 4);
    sViewsWithIds.put(R.id.count_bg, 5);
    sViewsWithIds.put(R.id.tv_count, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_description, 8);
    sViewsWithIds.put(R.id.tv_time, 9);
    sViewsWithIds.put(R.id.iv_arrow_forward, 10);
  }

  public DeviceTemperedCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array length: the root plus the ten ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DeviceTemperedCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (MaterialCardView) bindings[5], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (RelativeLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7]);
    this.rootLayout1 = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings read from the root; setRootTag then stores this binding on
    // the root so DataBindingUtil.getBinding can find it again.
    this.rootLayout1.setTag(null);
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
      // With nothing to bind, a run only clears the flags, and hasPendingBindings returns false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
