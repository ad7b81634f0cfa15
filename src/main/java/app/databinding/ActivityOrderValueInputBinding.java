/*
 * Wires a screen that holds two copies of an included amount-entry layout and has no expressions
 * of its own. Its work is scheduling: invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding and then on both included bindings. A change reported by either include only
 * sets a bit and returns true to request a rebind. The lifecycle owner is passed down so that the
 * includes observe under the same owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.krishe.rentalpartner.R;

public class ActivityOrderValueInputBinding extends FilterPanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The include inside the view in slot 1 stores its binding in slot 3, and the one in slot 2
    // stores it in slot 4. The constructor reads both slots as AmountEditBinding.
    includedLayouts.setIncludes(1, new String[] {"layout_add_amount_edittext"}, new int[] {3}, new int[] {R.layout.layout_add_amount_edittext});
    includedLayouts.setIncludes(2, new String[] {"layout_add_amount_edittext"}, new int[] {4}, new int[] {R.layout.layout_add_amount_edittext});
    viewIdMap.put(R.id.topLayout, 5);
    viewIdMap.put(R.id.orderLayout, 6);
    viewIdMap.put(R.id.tv_head_order_value, 7);
    viewIdMap.put(R.id.calc_tv, 8);
    viewIdMap.put(R.id.payment_rec_layout, 9);
    viewIdMap.put(R.id.tv_head_rec_value, 10);
    viewIdMap.put(R.id.received_actions, 11);
    viewIdMap.put(R.id.yes_layout, 12);
    viewIdMap.put(R.id.cb_yes, 13);
    viewIdMap.put(R.id.no_layout, 14);
    viewIdMap.put(R.id.cb_no, 15);
    viewIdMap.put(R.id.receivedLayout, 16);
    viewIdMap.put(R.id.tv_pending_order_value, 17);
    viewIdMap.put(R.id.pending_amount_layout, 18);
    viewIdMap.put(R.id.dash_line, 19);
    viewIdMap.put(R.id.iv_selected_image, 20);
    viewIdMap.put(R.id.tv_service_name, 21);
    viewIdMap.put(R.id.tv_pending_amount, 22);
    viewIdMap.put(R.id.stickyBottomView, 23);
    viewIdMap.put(R.id.btn_cancel, 24);
    viewIdMap.put(R.id.btn_next, 25);
  }

  private long dirtyFlags = -1L;

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityOrderValueInputBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so both included layouts observe under the same lifecycle as this
    // screen.
    firstItemBinding.setLifecycleOwner(lifecycleOwner);
    secondItemBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Reset the dirty flags
      dirtyFlags = 0L;
    }
    // executeBindingsOn runs an include's pending bindings at once, so both includes are current
    // when this pass ends.
    ViewDataBinding.executeBindingsOn(firstItemBinding);
    ViewDataBinding.executeBindingsOn(secondItemBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The screen counts as pending while either include still has work, even when its own flags
    // are zero.
    if (firstItemBinding.hasPendingBindings()) {
      return true;
    }
    if (secondItemBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is this binding's full-rebind bit; 0x1 and 0x2 mark changes from the first and second
      // include.
      dirtyFlags = 0x4L;
    }
    firstItemBinding.invalidateAll();
    secondItemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the first include and 1 the second. Each handler reacts only to field id 0,
    // setting its bit and returning true so that the base class schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onFirstAmountChanged((AmountEditBinding) object, fieldId);
      case 1 :
        return onSecondAmountChanged((AmountEditBinding) object, fieldId);
    }
    return false;
  }

  private boolean onFirstAmountChanged(AmountEditBinding ModelFirstAmount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onSecondAmountChanged(AmountEditBinding ModelSecondAmount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is reported as set, and no value is stored.
        boolean variableSet = true;
    return variableSet;
  }

  private ActivityOrderValueInputBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields, one per included binding; the slot numbers in the casts follow
    // includedLayouts and viewIdMap.
    super(bindingComponent, root, 2,
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[2],
        (TextView) bindings[24],
        (Button) bindings[25],
        (TextView) bindings[8],
        (AppCompatCheckBox) bindings[15],
        (AppCompatCheckBox) bindings[13],
        (ImageView) bindings[19],
        (AmountEditBinding) bindings[3],
        (AmountEditBinding) bindings[4],
        (AppCompatImageView) bindings[20],
        (LinearLayout) bindings[14],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[9],
        (RelativeLayout) bindings[18],
        (LinearLayout) bindings[11],
        (LinearLayout) bindings[16],
        (CardView) bindings[23],
        (LinearLayout) bindings[5],
        (TextView) bindings[7],
        (TextView) bindings[10],
        (TextView) bindings[22],
        (TextView) bindings[17],
        (TextView) bindings[21],
        (LinearLayout) bindings[12]);
    this.firstItemContainer.setTag(null);
    this.secondItemContainer.setTag(null);
    // Marks each include as contained in this binding, so its rebind requests are passed up to
    // this one.
    setContainedBinding(this.firstItemBinding);
    setContainedBinding(this.secondItemBinding);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts the first pass with bit 0x4 and also invalidates both includes.
    invalidateAll();
  }
}
