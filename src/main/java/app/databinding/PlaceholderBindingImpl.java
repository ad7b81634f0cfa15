/*
 * Connects a person-details placeholder layout to PlaceholderBinding: a divider, name and
 * profession, and call-number and address rows with their icons. mapBindings collects the views
 * into an 11-slot array, and the private constructor casts them, keeping the root RelativeLayout
 * in rootLayout1. A checked flag can be supplied through setVariable under variable id 41; any
 * other id is refused.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public class PlaceholderBindingImpl extends PlaceholderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout1;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.locationLayout, 2);
    sViewsWithIds.put(R.id.ivPerson, 3);
    sViewsWithIds.put(R.id.tv_person_name, 4);
    sViewsWithIds.put(R.id.tv_profession, 5);
    sViewsWithIds.put(R.id.numberLayout, 6);
    sViewsWithIds.put(R.id.ivPhoneNumber, 7);
    sViewsWithIds.put(R.id.tv_call_numbers, 8);
    sViewsWithIds.put(R.id.iv_location, 9);
    sViewsWithIds.put(R.id.tv_address, 10);
  }

  public PlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root at 0 plus the ten ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, the divider, is passed as a plain View; the rest are cast to their concrete widget
    // types.
    super(bindingComponent, root, 0, (View) bindings[1], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[7], (LinearLayout) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[5]);
    this.rootLayout1 = (RelativeLayout) bindings[0];
    this.rootLayout1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setChecked(@Nullable Boolean checked) {
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks the whole binding invalid; hasPendingBindings only tests whether any bit is
      // set.
      mDirtyFlags = 0x2L;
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
    // Only id 41 is accepted: setVariable(41, Boolean.TRUE) passes the value to setChecked and
    // returns true, while any other id returns false so the caller learns the variable does not
    // belong to this layout. A non-Boolean value for id 41 throws ClassCastException, and null
    // passes the cast.
    if (41 == variableId) {
      setChecked((Boolean) variable);
    }
    else {
      variableSet = false;
    }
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
