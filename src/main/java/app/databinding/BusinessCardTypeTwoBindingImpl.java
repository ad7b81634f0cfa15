/*
 * Implements a business-card layout with no variables that includes a basic-details component
 * inside its container. The constructor maps five slots, registers the included binding as
 * contained and tags the root. Invalidation, pending checks, execution and the lifecycle owner all
 * cascade to that child. A change notice from the child sets dirty bit 0, and executeBindings
 * clears the flags before running the child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.krishe.rentalpartner.R;

public class BusinessCardTypeTwoBindingImpl extends BusinessCardTypeTwoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits inside the view in slot 1, the container, and its binding fills slot 2; the
    // two text views found by id take slots 3 and 4, which gives 5 slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
    new String[] {"business_card_basic_details_component"},
    new int[] {2},
    new int[] {R.layout.business_card_basic_details_component});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_business_name, 3);
    sViewsWithIds.put(R.id.tv_services, 4);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public BusinessCardTypeTwoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
        sViewsWithIds));
  }

  private BusinessCardTypeTwoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one local field, the included details binding, which case 0 in onFieldChange
    // handles.
    super(bindingComponent, root, 1, (PlaceholderBinding) bindings[2],
        (RelativeLayout) bindings[1], (TextView) bindings[3],
        (TextView) bindings[4]);
    setContainedBinding(this.cardInfo);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The root and the container carried binding tags that were only needed to find them during
    // mapping, so both are cleared here.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Example: after construction the flags are 0x2 and the child is invalidated too;
      // hasPendingBindings stays true until executeBindings resets the word to 0 and the child has
      // rebound.
      dirtyFlags = 0x2L;
    }
    cardInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included card counts as pending for this binding, even when its own
    // flags are 0.
    if (cardInfo.hasPendingBindings()) {
      return true;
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
    // Only local field 0, the included details binding, exists; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onDetailsBindingChange((PlaceholderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onDetailsBindingChange(PlaceholderBinding DetailsBinding, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the child changed as a whole; it sets bit 0, and returning true makes the
      // base class schedule a rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(cardInfo);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): DetailsBinding
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner as this binding, so its lifecycle-aware updates follow the
    // same lifecycle.
    cardInfo.setLifecycleOwner(lifecycleOwner);
  }
}
