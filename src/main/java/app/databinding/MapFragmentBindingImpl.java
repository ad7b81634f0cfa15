/*
 * Binds a map fragment layout whose root holds a device-card include, a map container and a
 * location button, and tracks changes through a bit mask of dirty flags. The static tables tell
 * mapBindings where each view sits, and the constructor hands the found views to the superclass.
 * Changes in the included card set a flag, invalidateAll sets another, and executeBindings clears
 * them all before rebinding the card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.krishe.rentalpartner.R;

public class MapFragmentBindingImpl extends MapFragmentBinding {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Allocates four binding slots. Slot 0, the root, has one include whose binding lands in slot
    // 1 and uses the device card layout.
    includes = new IncludedLayouts(4);
    includes.setIncludes(0, 
        new String[] {"layout_card_device_unplugged"},
        new int[] {1},
        new int[] {R.layout.layout_card_device_unplugged});
    // The map container goes to slot 2 and the location button to slot 3, matching the casts in
    // the private constructor.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.map, 2);
    viewIdMap.put(R.id.fab_user_location, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootContainer;

  private long dirtyFlags = 0xffffffffffffffffL;

  public MapFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves id 0 for the included card, which onFieldChange relies on.
    super(bindingComponent, root, 1
        , (MapItemBinding) bindings[1], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3], (androidx.fragment.app.FragmentContainerView) bindings[2]
        );
    // Registers the included card so that its changes reach onFieldChange as local field 0.
    setContainedBinding(this.cardDeviceTampered);
    this.rootContainer = (ConstraintLayout) bindings[0];
    // Clears the layout tag on the root container, since the view lookup has already been done.
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks its own flags under the lock first and then asks the included card, so either
      // source can report pending work.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (cardDeviceTampered.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x4 as the full-invalidation marker, then invalidates the included card before
      // asking for a rebind.
      dirtyFlags = 0x4L;
    }
    cardDeviceTampered.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 7 is handled here; for any other id this returns false, so the caller
    // learns that the variable does not belong to this layout.
    if (7 == variableId) {
      setMapData((com.caltalio.krishe.rental.features.security.domain.models.MapDataModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMapData(@Nullable com.caltalio.krishe.rental.features.security.domain.models.MapDataModel MapData) {
    this.mapData = MapData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included card registered in the constructor.
        return onChangeIncludedBinding((MapItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedBinding(MapItemBinding IncludedBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // A change to field 0 of the included card sets bit 0x1. For example, after
            // invalidateAll the mask is 0x4, and a card change makes it 0x5.
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    cardDeviceTampered.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every bit under the lock before rebinding, so a later change sets fresh flags.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(cardDeviceTampered);
  }
}
