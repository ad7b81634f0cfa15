/*
 * Concrete binding for the geofence alerts screen: it maps the inflated view tree into a 32-slot
 * array, passes the typed views to the HomeBaseBinding base, and keeps one bindable Integer,
 * selectedIndex, in step with the screen. A change to selectedIndex sets a dirty bit and requests
 * a rebind; executeBindings then reads the value, shows either the alert container or the included
 * no-alerts layout, and formats the total-alerts text. The included layout is a child binding, so
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to it. After
 * construction, every read and write of mDirtyFlags happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.krishe.rentalpartner.R;

public class GeofenceAlertsBinding extends HomeBaseBinding {
  @Nullable
  private static final IncludedLayouts INCLUDED_LAYOUTS;

  @Nullable
  private static final SparseIntArray VIEW_ID_INDEX_MAP;
  static {
    // Sized for all 32 binding slots; the include registered on the view in slot 1 places the
    // layout_no_geofence_alerts binding in slot 4.
    INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(32);
    INCLUDED_LAYOUTS.setIncludes(1, 
    new String[] {"layout_no_geofence_alerts"},
    new int[] {4},
    new int[] {R.layout.layout_no_geofence_alerts});
    // Views that have an id but no binding expression are found by id and stored in slots 5 to 31,
    // while slots 0 to 4 hold the root, the tagged views and the include.
    VIEW_ID_INDEX_MAP = new SparseIntArray();
    VIEW_ID_INDEX_MAP.put(R.id.iv_icon, 5 );
    VIEW_ID_INDEX_MAP.put(R.id.tv_today, 6 );
    VIEW_ID_INDEX_MAP.put(R.id.recyclerview, 7 );
    VIEW_ID_INDEX_MAP.put(R.id.progressbar, 8 );
    VIEW_ID_INDEX_MAP.put(R.id.v_horizontal_line, 9 );
    VIEW_ID_INDEX_MAP.put(R.id.tv_settings, 10 );
    VIEW_ID_INDEX_MAP.put(R.id.cv_geofence_1, 11 );
    VIEW_ID_INDEX_MAP.put(R.id.iv_location_1, 12 );
    VIEW_ID_INDEX_MAP.put(R.id.tv_geofence_name_1, 13 );
    VIEW_ID_INDEX_MAP.put(R.id.tv_radius_1, 14 );
    VIEW_ID_INDEX_MAP.put(R.id.switch_geofence_1, 15 );
    VIEW_ID_INDEX_MAP.put(R.id.cv_geofence_2, 16 );
    VIEW_ID_INDEX_MAP.put(R.id.iv_location_2, 17 );
    VIEW_ID_INDEX_MAP.put(R.id.tv_geofence_name_2, 18 );
    VIEW_ID_INDEX_MAP.put(R.id.tv_radius_2, 19 );
    VIEW_ID_INDEX_MAP.put(R.id.switch_geofence_2, 20 );
    VIEW_ID_INDEX_MAP.put(R.id.guide, 21 );
    VIEW_ID_INDEX_MAP.put(R.id.cv_add_location_1, 22 );
    VIEW_ID_INDEX_MAP.put(R.id.ic_add_1, 23 );
    VIEW_ID_INDEX_MAP.put(R.id.tv_set_geofence_1, 24 );
    VIEW_ID_INDEX_MAP.put(R.id.tv_set_geofence_desc_1, 25 );
    VIEW_ID_INDEX_MAP.put(R.id.cv_add_location_2, 26 );
    VIEW_ID_INDEX_MAP.put(R.id.ic_add_2, 27 );
    VIEW_ID_INDEX_MAP.put(R.id.tv_set_geofence_2, 28 );
    VIEW_ID_INDEX_MAP.put(R.id.tv_set_geofence_desc_2, 29 );
    VIEW_ID_INDEX_MAP.put(R.id.group_geofence_1_set, 30 );
    VIEW_ID_INDEX_MAP.put(R.id.group_geofence_2_set, 31 );
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4. Bit 0x1
   * marks a change reported by the included binding, bit 0x2 a new selectedIndex, and bit 0x4 a
   * full invalidation.
   */
  private long mDirtyFlags = -1L;
  /**
   * Slot 0 of the bindings array, the root of the inflated tree.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootScrollView;

  /**
   * mapBindings walks root once and fills the 32 slots from view tags, the include table and the
   * id map; the private constructor then casts each slot to its expected type.
   */
  public GeofenceAlertsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, INCLUDED_LAYOUTS, VIEW_ID_INDEX_MAP));
  }
  private GeofenceAlertsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed here reserves one observed local field, id 0, which onFieldChange treats as the
    // included binding. Each cast throws a ClassCastException if the layout puts a different view
    // type in that slot.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (ContactIncludeBinding) bindings[4]
      , (androidx.cardview.widget.CardView) bindings[22]
      , (androidx.cardview.widget.CardView) bindings[26]
      , (androidx.cardview.widget.CardView) bindings[11]
      , (androidx.cardview.widget.CardView) bindings[16]
      , (androidx.constraintlayout.widget.Group) bindings[30]
      , (androidx.constraintlayout.widget.Group) bindings[31]
      , (androidx.constraintlayout.widget.Guideline) bindings[21]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
      , (android.widget.ProgressBar) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (androidx.appcompat.widget.SwitchCompat) bindings[15]
      , (androidx.appcompat.widget.SwitchCompat) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
      , (TextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
      , (TextView) bindings[10]
      , (TextView) bindings[6]
      , (View) bindings[9]
      );
    // The tags used to locate these views during mapping are cleared, now that the views are held
    // in fields.
    this.containerAlerts.setTag(null);
    // Makes this binding the parent of the included one, so the included binding takes part in
    // this binding's rebinding.
    setContainedBinding(this.containerNoAlerts);
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.contentLayout.setTag(null);
    this.textThird.setTag(null);
    // Stores this binding on the root view so that it can later be looked up from that view.
    setRootTag(root);
    // Schedules the first pass, so the visibility and text are set even if selectedIndex is never
    // assigned; a null value then shows the no-alerts layout.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so pending bits 0x1 and 0x2 are dropped; nothing is
        // lost, because 0x4 enters the same branch as 0x2, and 0x1 drives no expression in this
        // class.
        mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated as well, so its own views are recomputed in the same
    // pass.
    containerNoAlerts.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (containerNoAlerts.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setSelectedIndex((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setSelectedIndex(@Nullable Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onGeofenceChanged((ContactIncludeBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Any fieldId other than 0 is reported as not handled. Bit 0x1 lies outside the 0x6 mask, so
   * such a change only leads to executeBindingsOn for the included binding, not to new visibility
   * or text.
   */
  private boolean onGeofenceChanged(ContactIncludeBinding ContactInclude, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so that the included binding observes with the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    containerNoAlerts.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared in one locked step, so a setter that runs during this pass
    // sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String textthirdjavalangStringResourcestringtotal_geofence_alertscvTextViewValiC = null;
    java.lang.Integer selectedIndex = this.selectedIndex;
    // safeUnbox turns a null selectedIndex into 0, so the comparisons below never throw.
    int androidxDatabindingViewDataBindingSafeUnboxSelectedIndex = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxSelectedIndexIntegerZero1 = false;
    int ContactContainerAndroidVisibilityContactContainerSelectedIndexIntegerZero1Continu1Cont = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxSelectedIndexIntegerZero2 = false;
    int ContactContainerAndroidVisibilityContactContainerSelectedIndexIntegerZero2VISIBLECont2v = 0;

    // Mask 0x6 covers a new selectedIndex (0x2) and a full invalidation (0x4).
    if ((dirtyFlags & 0x6L) != 0) {



            androidxDatabindingViewDataBindingSafeUnboxSelectedIndex = androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex);
            // The boxed selectedIndex, not the unboxed copy, is the format argument for the string
            // resource.
            textthirdjavalangStringResourcestringtotal_geofence_alertscvTextViewValiC = textThird.getResources().getString(R.string.total_geofence_alerts, selectedIndex);
            // no alerts: show the empty-state layout, otherwise the alert list
            androidxDatabindingViewDataBindingSafeUnboxSelectedIndexIntegerZero1 = (androidxDatabindingViewDataBindingSafeUnboxSelectedIndex) <= (0);
            androidxDatabindingViewDataBindingSafeUnboxSelectedIndexIntegerZero2 = (androidxDatabindingViewDataBindingSafeUnboxSelectedIndex) > (0);
        if((dirtyFlags & 0x6L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxSelectedIndexIntegerZero1) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxSelectedIndexIntegerZero2) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }


        // The two conditions are complementary, so exactly one container is visible. For example,
        // selectedIndex 3 gives 3 > 0, so the alert container is VISIBLE and the no-alerts layout
        // GONE; null unboxes to 0, and 0 or -2 shows the no-alerts layout and hides the alert
        // container.
        ContactContainerAndroidVisibilityContactContainerSelectedIndexIntegerZero2VISIBLECont2v = ((androidxDatabindingViewDataBindingSafeUnboxSelectedIndexIntegerZero2) ? (View.VISIBLE) : (View.GONE));
        ContactContainerAndroidVisibilityContactContainerSelectedIndexIntegerZero1Continu1Cont = ((androidxDatabindingViewDataBindingSafeUnboxSelectedIndexIntegerZero1) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.containerAlerts.setVisibility(ContactContainerAndroidVisibilityContactContainerSelectedIndexIntegerZero2VISIBLECont2v);
        // The included layout's visibility is set on its binding's root view.
        this.containerNoAlerts.getRoot().setVisibility(ContactContainerAndroidVisibilityContactContainerSelectedIndexIntegerZero1Continu1Cont);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, textthirdjavalangStringResourcestringtotal_geofence_alertscvTextViewValiC);
    }
    // Runs the included binding's pending work on every pass, even when only bit 0x1 was set.
    executeBindingsOn(containerNoAlerts);
  }
}
