/*
 * Binds a dashboard layout whose one variable, a DealerOrderAdapter, is installed on the inherited
 * resultList RecyclerView. The public constructor maps the inflated tree into a nine-slot array
 * and passes the typed views to the superclass. setModel, reached directly or through setVariable,
 * stores the adapter, marks the model bit dirty and schedules a rebind; executeBindings later
 * takes and clears the flags and applies the adapter. Every read and write of the flag word is
 * synchronized on this, because the setters and the rebind pass can run on different threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

import dealer.order.DealerOrderAdapter;

public class ActivityDealerDashboardBinding extends LocationSearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 2 to 8 of the bindings array; slots 0 and 1, the root and resultList,
   * are found through the binding tags that the constructor clears afterwards.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.top_relative_layout, 2);
    sViewsWithIds.put(R.id.iv_truck, 3);
    sViewsWithIds.put(R.id.add_booking_dealer_btn, 4);
    sViewsWithIds.put(R.id.til_order_date_container, 5);
    sViewsWithIds.put(R.id.act_order_date_selector, 6);
    sViewsWithIds.put(R.id.tv_all_orders, 7);
    sViewsWithIds.put(R.id.iv_navigate_all_orders, 8);
  }

  // views
  @NonNull
  private final RelativeLayout topLayout;

  public ActivityDealerDashboardBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 9 is one past the highest slot, 8; the casts in the private constructor depend on each
    // slot holding the view type listed here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
        sViewsWithIds));
  }

  private ActivityDealerDashboardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AutoCompleteTextView) bindings[6],
        (Button) bindings[4], (RecyclerView) bindings[1],
        (ImageView) bindings[8], (ImageView) bindings[3],
        (TextInputLayout) bindings[5], (RelativeLayout) bindings[2],
        (TextView) bindings[7]);
    // Clearing the tags after mapping means the framework does not find these views again as
    // binding markers.
    this.resultList.setTag(null);
    this.topLayout = (RelativeLayout) bindings[0];
    this.topLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 1, which still passes the 0x3 test in executeBindings, so the first pass
      // calls setAdapter even if no model was set, with a null adapter in that case.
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
    // Id 2 is the model variable; any other id leaves the binding unchanged and returns false.
    if (2 == variableId) {
      setModel((DealerOrderAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable DealerOrderAdapter model) {
    this.model = model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies property 2, the same id setVariable accepts, before scheduling the rebind.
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
    DealerOrderAdapter model = this.model;
    // Example: construction leaves the flags at 0x2 and setModel adds 0x1, giving 0x3. The word
    // was already reset to 0 under the lock, either bit passes the mask, and the adapter is set
    // once however many setters ran before the pass.
    if ((dirtyFlags & 0x3L) != 0) {
      this.resultList.setAdapter(model);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
