/*
 * Binds a dealer orders screen. It puts an order adapter on the list and shows the view model's
 * paid and completed amounts as prefixed text in two text views. Setters and LiveData callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates just the views whose mask matches. Each LiveData is registered
 * under a local field index, and onFieldChange maps that index back to its bit, so setViewModel
 * and later value changes share one update path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

import dealer.order.DealerOrderAdapter;
import dealer.order.DealerOrderViewModel;

public class ActivityDealerOrdersBinding extends RecyclerFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.received_amount_container, 4);
    viewIdMap.put(R.id.tv_title_received, 5);
    viewIdMap.put(R.id.iv_title_received, 6);
    viewIdMap.put(R.id.pending_amount_container, 7);
    viewIdMap.put(R.id.tv_title_pending, 8);
    viewIdMap.put(R.id.iv_title_pending, 9);
    viewIdMap.put(R.id.guideline, 10);
    viewIdMap.put(R.id.til_order_date_container, 11);
    viewIdMap.put(R.id.act_order_date_selector, 12);
    viewIdMap.put(R.id.til_order_filter_container, 13);
    viewIdMap.put(R.id.act_order_filter_selector, 14);
    viewIdMap.put(R.id.cl_no_orders_found, 15);
    viewIdMap.put(R.id.tv_no_order_found, 16);
    viewIdMap.put(R.id.guideline16, 17);
    viewIdMap.put(R.id.btn_add_order, 18);
  }

  /**
   * Bits: 0x1 paid LiveData, 0x2 completed LiveData, 0x8 adapter, 0x20 view model, 0x40 full
   * rebind. Starting at -1 marks every bit dirty until the constructor's invalidateAll sets it to
   * 0x40.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityDealerOrdersBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
  }

  @Override
  public void setCanSubmit(@Nullable Boolean canSubmit) {
  }

  public void setDialogView(@Nullable View view) {
  }

  @Override
  public void setAdapter(@Nullable DealerOrderAdapter order) {
    this.adapter = order;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    // 2 is the same id that setVariable routes to setAdapter.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable DealerOrderViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and zeroing in one locked step means a change that arrives while the views are
      // updated sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DealerOrderAdapter order = this.adapter;
    DealerOrderViewModel viewModel = this.viewModel;
    String completedAmountText = null;
    String paidAmountText = null;
    Integer viewModelCompletedAmountGetValue = null;

    // 0x63 covers both amount blocks. A view model change (0x20) or a full rebind (0x40) re-reads
    // both LiveData objects, while bit 0x1 alone re-reads only the paid amount; for example, flags
    // 0x1 pass 0x63 and 0x61 but fail 0x62, and flags 0x8 skip this block entirely.
    if ((dirtyFlags & 0x63L) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        LiveData<Integer> viewModelPaidAmount = null;
        if (viewModel != null) {
          // read viewModel.paidAmount
          viewModelPaidAmount = viewModel.getPaidAmount();
        }
        // Registers the LiveData as local field 0 in place of any earlier one, so a later value
        // change calls onFieldChange(0, ...) and sets bit 0x1; passing null ends the observation
        // when there is no view model.
        updateLiveDataRegistration(0, viewModelPaidAmount);
        // With no view model or no value yet, String.valueOf receives null and the text becomes
        // the prefix followed by "null"; a value of 1500 gives the prefix followed by "1500".
        paidAmountText = "\u20b9 " + String.valueOf(
            viewModelPaidAmount != null ? viewModelPaidAmount.getValue() : null);
      }
      if ((dirtyFlags & 0x62L) != 0) {
        LiveData<Integer> viewModelCompletedAmount = null;
        if (viewModel != null) {
          // read viewModel.completedAmount
          viewModelCompletedAmount = viewModel.getCompletedAmount();
        }
        updateLiveDataRegistration(1, viewModelCompletedAmount);
        if (viewModelCompletedAmount != null) {
          viewModelCompletedAmountGetValue = viewModelCompletedAmount.getValue();
        }
        completedAmountText = "\u20b9 " + viewModelCompletedAmountGetValue;
      }
    }
    // The adapter is set again only on an adapter change or a full rebind, so amount updates leave
    // the list's adapter in place.
    if ((dirtyFlags & 0x48L) != 0) {
      this.itemList.setAdapter(order);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, completedAmountText);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, paidAmountText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigning rather than OR-ing is enough because 0x40 is in every mask that
          // executeBindings tests.
          dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int fieldId, Object object, int fieldTypeId) {
    // fieldId is the local field index given to updateLiveDataRegistration: 0 for the paid-amount
    // LiveData and 1 for the completed-amount one. A true result asks the base class to schedule a
    // rebind.
    switch (fieldId) {
      case 0 :
        return onReceivedAmountChanged((MutableLiveData<Integer>) object, fieldTypeId);
      case 1 :
        return onPendingAmountChanged((MutableLiveData<Integer>) object, fieldTypeId);
    }
    return false;
  }

  private boolean onReceivedAmountChanged(MutableLiveData<Integer> ModelReceivedAmount,
      int fieldId) {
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

  private boolean onPendingAmountChanged(MutableLiveData<Integer> ModelPendingAmount,
      int fieldId) {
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
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout; ids 13 and 53 return true although their setters keep nothing.
        boolean variableSet = true;
    if (13 == variableId) {
      setCanSubmit((Boolean) value);
    }
    else if (2 == variableId) {
      setAdapter((DealerOrderAdapter) value);
    }
    else if (53 == variableId) {
      setDialogView((View) value);
    }
    else if (54 == variableId) {
      setViewModel((DealerOrderViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private ActivityDealerOrdersBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local field count, matching the two LiveData indexes; each cast depends on the slot
    // numbers fixed by viewIdMap and by the bound views' positions.
    super(bindingComponent, root, 2,
        (AutoCompleteTextView) bindings[12],
        (AutoCompleteTextView) bindings[14],
        (Button) bindings[18],
        (ConstraintLayout) bindings[15],
        (Guideline) bindings[10],
        (Guideline) bindings[17],
        (ImageView) bindings[9],
        (ImageView) bindings[6],
        (ConstraintLayout) bindings[7],
        (ConstraintLayout) bindings[4],
        (RecyclerView) bindings[3],
        (TextInputLayout) bindings[11],
        (TextInputLayout) bindings[13],
        (TextView) bindings[16],
        (TextView) bindings[8],
        (TextView) bindings[5],
        (TextView) bindings[2],
        (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemList.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Schedules the first pass with bit 0x40, so every bound view is filled once the binding is
    // built.
    invalidateAll();
  }
}
