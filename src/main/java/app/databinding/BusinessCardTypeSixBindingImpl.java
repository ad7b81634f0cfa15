/*
 * Binds a business-card layout that embeds a basic-details component as a child binding, which the
 * superclass keeps as cardLayout. The layout also has a name text, five images and a services
 * text. The static block tells mapBindings to inflate the included layout into slot 2 inside the
 * view at slot 1, and to place the listed ids in slots 3 to 9. The child is local field 0, so its
 * whole-object changes mark this binding dirty. Lifecycle owner, invalidation, pending checks and
 * binding passes are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.krishe.rentalpartner.R;

public class BusinessCardTypeSixBindingImpl extends BusinessCardTypeSixBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 is the root, 1 the layout that holds the include, 2 the included binding, and 3
    // to 9 the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The basic details component is included into the layout at index 1
    sIncludes.setIncludes(1, new String[] {"business_card_basic_details_component"}, new int[] {2}, new int[] {R.layout.business_card_basic_details_component});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_business_name, 3);
    sViewsWithIds.put(R.id.iv_image_one, 4);
    sViewsWithIds.put(R.id.iv_image_two, 5);
    sViewsWithIds.put(R.id.iv_image_three, 6);
    sViewsWithIds.put(R.id.iv_image_four, 7);
    sViewsWithIds.put(R.id.iv_image_five, 8);
    sViewsWithIds.put(R.id.tv_services, 9);
  }

  private long mDirtyFlags;

  @NonNull
  private final RelativeLayout mboundView0;

  public BusinessCardTypeSixBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The same owner is passed on to the included binding, so it observes with the same lifecycle
    // as this one.
    cardLayout.setLifecycleOwner(lifecycleOwner);
  }

  private BusinessCardTypeSixBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
    // routes to onChangeDetails.
    super(bindingComponent, root, 1, (PlaceholderBinding) bindings[2], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[9]);
    this.mDirtyFlags = -1L;
    // Makes this binding the container of the included one, so the child's rebind requests go
    // through this binding.
    setContainedBinding(cardLayout);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidating the child as well means a full refresh also reaches the included layout, not
    // only this binding's own flag 0x2.
    cardLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, even when this binding's own
    // flags are clear.
    if (cardLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeDetails((PlaceholderBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeDetails(PlaceholderBinding Details, int fieldId) {
    // Only field id 0, the whole-object change, sets bit 0x1. Other property changes on the child
    // return false and mark nothing.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs any pending pass of the child right away, since this binding has no values of its own
    // to write.
    executeBindingsOn(cardLayout);
  }
}
