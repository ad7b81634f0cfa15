/*
 * Binds a contact-selection layout, rooted in a RelativeLayout, by passing thirteen captured views
 * to FormBinding; there are no bindable variables. mapBindings fills a fourteen-slot array,
 * placing each id from viewsWithIds at its listed index. The private constructor then casts slots
 * 1 to 13 into the superclass in the order its parameters expect. The dirty flag only records that
 * a pass is pending, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public class ActivitySelectContactBinding extends FormBinding {
  private long dirtyFlags;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Each index is the array slot that mapBindings fills for that id. Changing one requires
    // changing the matching cast in the private constructor, where for example slot 8 is cast to
    // AppCompatButton and slot 12 to LinearLayout.
    viewsWithIds.put(R.id.enterContactNumberLayout, 1);
    viewsWithIds.put(R.id.ll_enter_contact, 2);
    viewsWithIds.put(R.id.til_name, 3);
    viewsWithIds.put(R.id.et_name, 4);
    viewsWithIds.put(R.id.tile_phone, 5);
    viewsWithIds.put(R.id.et_phone, 6);
    viewsWithIds.put(R.id.btn_farmer_contact, 7);
    viewsWithIds.put(R.id.btn_add_from_phonebook, 8);
    viewsWithIds.put(R.id.contactFromPhonebookLayout, 9);
    viewsWithIds.put(R.id.til_search, 10);
    viewsWithIds.put(R.id.et_search, 11);
    viewsWithIds.put(R.id.btn_new_farmer, 12);
    viewsWithIds.put(R.id.rc_contact_list, 13);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public ActivitySelectContactBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
  }

  private ActivitySelectContactBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order: slot 8 comes first and
    // slot 1 fifth. Reordering them would hand the wrong view to each field, or fail at the cast
    // if the types differ.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[12], (LinearLayout) bindings[9], (LinearLayout) bindings[1], (TextInputEditText) bindings[4], (TextInputEditText) bindings[6], (TextInputEditText) bindings[11], (LinearLayout) bindings[2], (RecyclerView) bindings[13], (TextInputLayout) bindings[3], (TextInputLayout) bindings[10], (TextInputLayout) bindings[5]);
    this.dirtyFlags = -1L;
    this.mboundView0 = (RelativeLayout) bindings[0];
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
    // Returns true for every id and stores nothing, because this binding keeps no variable fields.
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
