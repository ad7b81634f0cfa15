/*
 * Binds a share-trip screen with no variables that embeds two included layouts, one typed as
 * HeaderBinding and one as FooterBinding, inside its bottom ConstraintLayout. Construction maps 28
 * slots, adopts both child bindings as contained bindings and tags the root. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to both children, so the
 * screen refreshes, reports pending work and follows its lifecycle owner as one tree. Change
 * notices from the children arrive through onFieldChange, which sets one dirty bit per child, and
 * executeBindings clears the flags and then runs each child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.krishe.rentalpartner.R;

public class ActivityShareTripBinding extends ProfileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // setIncludes attaches the two named layouts to the view in slot 1, the bottom container;
    // their bindings go into slots 2 and 3 in the order the names are listed.
    sIncludes = new ViewDataBinding.IncludedLayouts(28);
    sIncludes.setIncludes(1, 
    new String[] {"map_for_trips_screen", "share_screen_day_fuel_summary"},
    new int[] {2, 3},
    new int[] {R.layout.map_for_trips_screen,
    R.layout.share_screen_day_fuel_summary});
    // The id-mapped views take slots 4 to 27 after the root at 0, the bottom container at 1 and
    // the includes at 2 and 3, which gives the 28 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_stars, 4);
    sViewsWithIds.put(R.id.iv_krishe, 5);
    sViewsWithIds.put(R.id.tv_smart_kisaan, 6);
    sViewsWithIds.put(R.id.card_main, 7);
    sViewsWithIds.put(R.id.tv_work_done, 8);
    sViewsWithIds.put(R.id.iv_map, 9);
    sViewsWithIds.put(R.id.tv_date, 10);
    sViewsWithIds.put(R.id.iv_tractor, 11);
    sViewsWithIds.put(R.id.card_top_orange, 12);
    sViewsWithIds.put(R.id.tv_customer_name, 13);
    sViewsWithIds.put(R.id.constraint_bottom, 14);
    sViewsWithIds.put(R.id.group_after_share, 15);
    sViewsWithIds.put(R.id.group_share, 16);
    sViewsWithIds.put(R.id.card_krishe_kit, 17);
    sViewsWithIds.put(R.id.iv_krishe_smart_kit, 18);
    sViewsWithIds.put(R.id.card_bottom_orange, 19);
    sViewsWithIds.put(R.id.tv_number, 20);
    sViewsWithIds.put(R.id.tv_missed_call, 21);
    sViewsWithIds.put(R.id.view_share, 22);
    sViewsWithIds.put(R.id.tv_share_details, 23);
    sViewsWithIds.put(R.id.btn_share, 24);
    sViewsWithIds.put(R.id.iv_whatsapp, 25);
    sViewsWithIds.put(R.id.tv_share, 26);
    sViewsWithIds.put(R.id.btn_later, 27);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ConstraintLayout bottomLayout;

  public ActivityShareTripBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes,
        sViewsWithIds));
  }

  private ActivityShareTripBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the local field count, one per included binding, matching the two cases in
    // onFieldChange.
    super(bindingComponent, root, 2, (TextView) bindings[27],
        (ConstraintLayout) bindings[24], (CardView) bindings[19],
        (CardView) bindings[17], (CardView) bindings[7],
        (CardView) bindings[12], (ConstraintLayout) bindings[14],
        (Group) bindings[15], (Group) bindings[16],
        (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[18],
        (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[11], (ImageView) bindings[25],
        (HeaderBinding) bindings[2], (FooterBinding) bindings[3],
        (TextView) bindings[13], (AppCompatTextView) bindings[10],
        (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[20],
        (TextView) bindings[26], (TextView) bindings[23],
        (AppCompatTextView) bindings[6], (TextView) bindings[8],
        (View) bindings[22]);
    // Marking each child as contained sends its rebind requests through this binding instead of
    // letting it schedule its own pass.
    setContainedBinding(this.headerSection);
    setContainedBinding(this.footerSection);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bottomLayout = (ConstraintLayout) bindings[1];
    this.bottomLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 marks a full invalidation; both children are invalidated as well, so none of them
      // keeps views bound to old data after the next pass.
      dirtyFlags = 0x4L;
    }
    headerSection.invalidateAll();
    footerSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The own flags are checked first; pending work in either child is enough on its own to return
    // true.
    if (headerSection.hasPendingBindings()) {
      return true;
    }
    if (footerSection.hasPendingBindings()) {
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
    // Local field 0 is the footer binding and local field 1 the header binding; the casts depend
    // on this order, and any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onSummaryBindingChange((FooterBinding) object, fieldId);
      case 1 :
        return onMapBindingChange((HeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onSummaryBindingChange(FooterBinding SummaryBinding, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the child changed as a whole. It sets bit 0 and returns true, which makes
      // the base class schedule a rebind; other property ids are ignored.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onMapBindingChange(HeaderBinding MapBinding, int fieldId) {
    switch (fieldId) {
      // Example: a header change moves the flags from 0 to 0x2, so hasPendingBindings returns true
      // until the next executeBindings resets them.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flags are cleared here, since this layout's own views have no expressions; the
      // work is the two executeBindingsOn calls, header first, then footer.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(headerSection);
    executeBindingsOn(footerSection);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): SummaryBinding
      flag 1 (0x2L): MapBinding
      flag 2 (0x4L): null
    flag mapping end*/

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the same owner to both included bindings, so their lifecycle-aware updates start and
    // stop together with this screen's.
    super.setLifecycleOwner(lifecycleOwner);
    headerSection.setLifecycleOwner(lifecycleOwner);
    footerSection.setLifecycleOwner(lifecycleOwner);
  }
}
