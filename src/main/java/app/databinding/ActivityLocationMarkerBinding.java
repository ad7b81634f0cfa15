/*
 * Binds an address-entry layout that has no binding variables. The constructor maps five views
 * into slots, passes the address container, the two buttons and the address input to the
 * superclass, and tags the root so the binding can be found from its view. The dirty flag only
 * records the initial full invalidation, so executeBindings just clears it and this class writes
 * nothing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public class ActivityLocationMarkerBinding extends FormFieldBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 4 and must match the casts in the private constructor; slot 0 is the root
   * LinearLayout, found by its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.address_layout, 1);
    sViewsWithIds.put(R.id.tet_address, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.btn_submit, 4);
  }

  // views
  @NonNull
  private final LinearLayout addressLayout;

  public ActivityLocationMarkerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 is one past the highest slot, 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
        sViewsWithIds));
  }

  private ActivityLocationMarkerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextInputLayout) bindings[1],
        (TextView) bindings[3], (TextView) bindings[4],
        (TextInputEditText) bindings[2]);
    this.addressLayout = (LinearLayout) bindings[0];
    this.addressLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // After construction the only pending state is bit 0, and hasPendingBindings returns true
      // until executeBindings resets the word to zero.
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
