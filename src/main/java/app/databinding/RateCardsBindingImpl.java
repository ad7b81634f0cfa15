/*
 * Connects a rate-card screen to ContentListBinding. A scrolling root holds a service section with
 * a heading, a list for editing existing rate cards, an add-new-implement control and a second
 * list for adding rate cards. mapBindings fills an 8-slot array whose slot 0 is the
 * NestedScrollView root, kept in mboundView0, and the private constructor passes the seven mapped
 * views up. There are no bound variables, so a binding pass only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.krishe.rentalpartner.R;

public class RateCardsBindingImpl extends ContentListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final NestedScrollView mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.serviceLayout, 1);
    sViewsWithIds.put(R.id.tv_head, 2);
    sViewsWithIds.put(R.id.edit_rate_cards_ll, 3);
    sViewsWithIds.put(R.id.rv_edit_rate_cards, 4);
    sViewsWithIds.put(R.id.btn_add_new_implement, 5);
    sViewsWithIds.put(R.id.add_rate_cards_ll, 6);
    sViewsWithIds.put(R.id.rv_add_rate_cards, 7);
  }

  public RateCardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RateCardsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, not slot order: the add list's container (slot 6) and
    // the button (slot 5) come first, and the add list (slot 7) precedes the edit list (slot 4).
    super(bindingComponent, root, 0, (LinearLayout) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (RecyclerView) bindings[7], (RecyclerView) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Clears the tag mapBindings read from the root before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings; the 0x1 bit stays set, and hasPendingBindings stays true, until
    // it runs.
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
      mDirtyFlags = 0;
    }
  }
}
