/*
 * Binds a scrollable dialog for choosing an area unit: a radio group of unit buttons, text views
 * showing per-unit values and ranges, an entry for a new unit with a multiplying factor, and
 * cancel and save buttons. The public constructor collects 29 slots from the inflated tree and
 * passes 28 of them to the superclass in the order its signature expects. The root ScrollView is
 * kept as a private field. There are no variables or observed fields, so the dirty flag only
 * records the initial invalidation and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public class DialogChangeAreaUnitBinding extends RadioFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to one slot from 1 to 28. The private constructor casts each slot to the view
   * type expected at its argument position, so moving an id here means changing the matching cast
   * too.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.change_area_container, 1);
    sViewsWithIds.put(R.id.area_rg, 2);
    sViewsWithIds.put(R.id.acre_rb, 3);
    sViewsWithIds.put(R.id.bigha_rb, 4);
    sViewsWithIds.put(R.id.guntha_rb, 5);
    sViewsWithIds.put(R.id.hector_rb, 6);
    sViewsWithIds.put(R.id.biswa_rb, 7);
    sViewsWithIds.put(R.id.kathha_rb, 8);
    sViewsWithIds.put(R.id.rai_rb, 9);
    sViewsWithIds.put(R.id.kila_rb, 10);
    sViewsWithIds.put(R.id.other_rb, 11);
    sViewsWithIds.put(R.id.parent_linear_layout, 12);
    sViewsWithIds.put(R.id.change_area_for, 13);
    sViewsWithIds.put(R.id.rai_value, 14);
    sViewsWithIds.put(R.id.hector_value, 15);
    sViewsWithIds.put(R.id.guntha_value, 16);
    sViewsWithIds.put(R.id.kathha_value, 17);
    sViewsWithIds.put(R.id.kila_value, 18);
    sViewsWithIds.put(R.id.bigha_range, 19);
    sViewsWithIds.put(R.id.biswa_range, 20);
    sViewsWithIds.put(R.id.tv_new_unit, 21);
    sViewsWithIds.put(R.id.et_new_unit, 22);
    sViewsWithIds.put(R.id.change_area_layout, 23);
    sViewsWithIds.put(R.id.multiplying_factor, 24);
    sViewsWithIds.put(R.id.tv_x, 25);
    sViewsWithIds.put(R.id.area_type_selected, 26);
    sViewsWithIds.put(R.id.cancel_area_change, 27);
    sViewsWithIds.put(R.id.save_area_change, 28);
  }

  // views
  @NonNull
  private final ScrollView rootScroll;

  public DialogChangeAreaUnitBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 29 is one past the highest slot, 28, with slot 0 left for the root ScrollView, which is
    // found by its tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes,
        sViewsWithIds));
  }

  private DialogChangeAreaUnitBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are not in slot order. For example, slot 3 (acre_rb) comes first, slot 2 (the
    // radio group) second, and slot 1 (the container) ninth; the order follows the superclass
    // parameters, 28 in all.
    super(bindingComponent, root, 0, (RadioButton) bindings[3],
        (RadioGroup) bindings[2], (AppCompatTextView) bindings[26],
        (AppCompatTextView) bindings[19], (RadioButton) bindings[4],
        (AppCompatTextView) bindings[20], (RadioButton) bindings[7],
        (Button) bindings[27], (LinearLayout) bindings[1],
        (AppCompatTextView) bindings[13], (LinearLayout) bindings[23],
        (AppCompatEditText) bindings[22], (RadioButton) bindings[5],
        (AppCompatTextView) bindings[16], (RadioButton) bindings[6],
        (AppCompatTextView) bindings[15], (RadioButton) bindings[8],
        (AppCompatTextView) bindings[17], (RadioButton) bindings[10],
        (AppCompatTextView) bindings[18], (AppCompatEditText) bindings[24],
        (RadioButton) bindings[11], (LinearLayout) bindings[12],
        (RadioButton) bindings[9], (AppCompatTextView) bindings[14],
        (Button) bindings[28], (AppCompatTextView) bindings[21],
        (AppCompatTextView) bindings[25]);
    this.rootScroll = (ScrollView) bindings[0];
    // The root's binding tag was only needed to find it during mapping, so it is cleared here.
    this.rootScroll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag this binding defines, so a full invalidation and a fresh binding
      // look the same.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true only between an invalidation and the next executeBindings, since nothing else
    // sets the flags.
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
      // The reset is done under the same lock the other methods use, so a concurrent invalidateAll
      // is either cleared here or seen by the next pass.
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
