/*
 * Concrete binding for the profile form layout. A static table maps each view id to a slot number;
 * the public constructor has mapBindings fill a 26-slot array from the root view, and the private
 * constructor hands those slots to ProfileFormBinding. The layout has no variables or observed
 * fields, so the only state is dirtyFlags. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public class ProfileFormBindingImpl extends ProfileFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // No included layouts, so mapBindings has no nested bindings to create.
    sIncludes = null;
    // Slots start at 1 because slot 0 holds the root RelativeLayout. For example, R.id.btn_save
    // maps to 25, so bindings[25] becomes saveButton. Each id needs its own slot below 26.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topScrollView, 1);
    sViewsWithIds.put(R.id.topView, 2);
    sViewsWithIds.put(R.id.ll_personal_details, 3);
    sViewsWithIds.put(R.id.til_name, 4);
    sViewsWithIds.put(R.id.et_name, 5);
    sViewsWithIds.put(R.id.tile_pre, 6);
    sViewsWithIds.put(R.id.et_profession, 7);
    sViewsWithIds.put(R.id.tile_phone, 8);
    sViewsWithIds.put(R.id.et_phone, 9);
    sViewsWithIds.put(R.id.tile_phone_extra_one, 10);
    sViewsWithIds.put(R.id.et_phone_extra_one, 11);
    sViewsWithIds.put(R.id.tile_phone_extra_two, 12);
    sViewsWithIds.put(R.id.et_phone_extra_two, 13);
    sViewsWithIds.put(R.id.btn_farmer_contact, 14);
    sViewsWithIds.put(R.id.ll_enter_business_details, 15);
    sViewsWithIds.put(R.id.til_business_name, 16);
    sViewsWithIds.put(R.id.et_business_name, 17);
    sViewsWithIds.put(R.id.tile_location, 18);
    sViewsWithIds.put(R.id.et_location, 19);
    sViewsWithIds.put(R.id.btn_fetch_location, 20);
    sViewsWithIds.put(R.id.ll_enter_service, 21);
    sViewsWithIds.put(R.id.rv_select_multiple_service, 22);
    sViewsWithIds.put(R.id.btn_add_services, 23);
    sViewsWithIds.put(R.id.stickyBottomView, 24);
    sViewsWithIds.put(R.id.btn_save, 25);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts at -1, with all bits set. The constructor then sets it to 1 through invalidateAll, and
   * any nonzero value means a binding pass is pending.
   */
  private long dirtyFlags = -1;
  public ProfileFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 is the slot count: the root plus the 25 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ProfileFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because nothing here is observed. Each index must match the id table;
    // for example, bindings[23] is btn_add_services, the first view parameter of
    // ProfileFormBinding. A cast to the wrong view type throws ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[23]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[20]
        , (Button) bindings[25]
        , (TextInputEditText) bindings[17]
        , (AppCompatMultiAutoCompleteTextView) bindings[19]
        , (TextInputEditText) bindings[5]
        , (TextInputEditText) bindings[9]
        , (TextInputEditText) bindings[11]
        , (TextInputEditText) bindings[13]
        , (AutoCompleteTextView) bindings[7]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[22]
        , (CardView) bindings[24]
        , (TextInputLayout) bindings[16]
        , (TextInputLayout) bindings[4]
        , (TextInputLayout) bindings[18]
        , (TextInputLayout) bindings[8]
        , (TextInputLayout) bindings[10]
        , (TextInputLayout) bindings[12]
        , (TextInputLayout) bindings[6]
        , (NestedScrollView) bindings[1]
        , (RelativeLayout) bindings[2]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag on the root RelativeLayout; setRootTag then records this binding on root so
    // DataBindingUtil.getBinding can find it from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the first rebind is requested only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the only flag this binding uses. requestRebind schedules executeBindings instead of
        // running it inline.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock as the writers, so a check from another thread sees the
    // latest value. There are no included bindings to ask as well.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No layout variables exist here: every variableId gets true back and nothing is stored.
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
}
