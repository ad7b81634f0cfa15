/*
 * Binds a 56-slot layout, including two included sub-layouts, to fields declared by its parent
 * binding class, and hands binding work on to those two nested bindings. The constructor maps the
 * view tree once into an array indexed by the slots in the static tables. It then passes typed
 * entries to the superclass, registers the nested bindings and schedules a first rebind. The
 * dirtyFlags field, guarded by synchronizing on this, records pending work: invalidateAll and the
 * field-change handlers set bits, hasPendingBindings reads them, and executeBindings clears them
 * before running the nested bindings.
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

public class AlertsDashboardBinding extends databinding.ActivitySecurityBinding {

    /**
     * Static, so the include table and id table are built once per class and shared by every
     * instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The size 56 must equal the count passed to mapBindings. Slots 0 to 55 cover the two root
        // containers, the two included layouts and every view in viewsWithIds, so adding a view
        // means raising both numbers.
        includes = new ViewDataBinding.IncludedLayouts(56);
        // The include inside the container at slot 1 lands in slot 3, and the one inside slot 2
        // lands in slot 4. The constructor casts bindings[3] and bindings[4] to the nested binding
        // types, so these indices and those casts must change together.
        includes.setIncludes(1, new String[]{"internet_unavailable_layout"}, new int[]{3}, new int[]{R.layout.internet_unavailable_layout});
        includes.setIncludes(2, new String[]{"device_tampered_component"}, new int[]{4}, new int[]{R.layout.device_tampered_component});
        // Maps each view id to its slot in the bindings array, filling slots 5 to 55; the
        // constructor relies on each slot holding a view of the type it casts to.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nestedScrollView, 5);
        viewsWithIds.put(R.id.imageView3, 6);
        viewsWithIds.put(R.id.iv_arrow_right, 7);
        viewsWithIds.put(R.id.iv_arrow_left, 8);
        viewsWithIds.put(R.id.tv_tractor_make_model, 9);
        viewsWithIds.put(R.id.viewpager_tractor, 10);
        viewsWithIds.put(R.id.tab_layout, 11);
        viewsWithIds.put(R.id.tv_page_counter, 12);
        viewsWithIds.put(R.id.iv_health_icon, 13);
        viewsWithIds.put(R.id.tv_alert_count, 14);
        viewsWithIds.put(R.id.llVertical, 15);
        viewsWithIds.put(R.id.card_view_overspeeding, 16);
        viewsWithIds.put(R.id.ll_icon_ov, 17);
        viewsWithIds.put(R.id.iv_icon_overspeeding, 18);
        viewsWithIds.put(R.id.iv_unsafe_icon_overspeeding, 19);
        viewsWithIds.put(R.id.bg_count_overspeeding, 20);
        viewsWithIds.put(R.id.tv_count_overspeeding, 21);
        viewsWithIds.put(R.id.tv_title_overspeeding, 22);
        viewsWithIds.put(R.id.tv_description_overspeeding1, 23);
        viewsWithIds.put(R.id.tv_speed_unit, 24);
        viewsWithIds.put(R.id.tv_tv_description_overspeeding2, 25);
        viewsWithIds.put(R.id.card_view_curfew_alerts, 26);
        viewsWithIds.put(R.id.ll_icon_cf, 27);
        viewsWithIds.put(R.id.iv_icon_curfew_alerts, 28);
        viewsWithIds.put(R.id.iv_unsafe_icon_curfew_alerts, 29);
        viewsWithIds.put(R.id.bg_count_curfew_alerts, 30);
        viewsWithIds.put(R.id.tv_count_curfew_alerts, 31);
        viewsWithIds.put(R.id.tv_title_curfew_alerts, 32);
        viewsWithIds.put(R.id.tv_description_curfew_alerts_1, 33);
        viewsWithIds.put(R.id.tv_time_unit_curfew, 34);
        viewsWithIds.put(R.id.tv_description_curfew_alerts_2, 35);
        viewsWithIds.put(R.id.card_view_geofence, 36);
        viewsWithIds.put(R.id.ll_icon_geofence, 37);
        viewsWithIds.put(R.id.iv_icon_geofence, 38);
        viewsWithIds.put(R.id.iv_unsafe_icon_geofence, 39);
        viewsWithIds.put(R.id.bg_count_geofence, 40);
        viewsWithIds.put(R.id.tv_count_geofence, 41);
        viewsWithIds.put(R.id.tv_title_geofence, 42);
        viewsWithIds.put(R.id.tv_description_geofence_1, 43);
        viewsWithIds.put(R.id.tv_time_unit_geofence, 44);
        viewsWithIds.put(R.id.tv_description_geofence_2, 45);
        viewsWithIds.put(R.id.iv_arrow_forward_geofence, 46);
        viewsWithIds.put(R.id.pb_progress_daily_summary, 47);
        viewsWithIds.put(R.id.tv_unseen_count, 48);
        viewsWithIds.put(R.id.select_date_btn, 49);
        viewsWithIds.put(R.id.rv_alerts, 50);
        viewsWithIds.put(R.id.pb_progress, 51);
        viewsWithIds.put(R.id.help_guideline, 52);
        viewsWithIds.put(R.id.iv_help, 53);
        viewsWithIds.put(R.id.custom_toolbar, 54);
        viewsWithIds.put(R.id.tv_toolbar_title, 55);
    }

    // views
    @NonNull
    private final ConstraintLayout rootConstraint;
    @NonNull
    private final ConstraintLayout overlayConstraint;

    public AlertsDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the Object array that the private
        // constructor indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, includes, viewsWithIds));
    }

    private AlertsDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of local field ids this binding can observe, matching the two cases
        // in onFieldChange. Every other argument is a typed slot from the array, given in the
        // order the superclass constructor declares its fields.
        super(bindingComponent, root, 2, (com.google.android.material.card.MaterialCardView) bindings[30], (com.google.android.material.card.MaterialCardView) bindings[40], (com.google.android.material.card.MaterialCardView) bindings[20], (com.google.android.material.card.MaterialCardView) bindings[26], (com.google.android.material.card.MaterialCardView) bindings[36], (com.google.android.material.card.MaterialCardView) bindings[16], (com.google.android.material.appbar.MaterialToolbar) bindings[54], (CardItemBinding) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[52], (android.widget.ImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[46], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[13], (android.widget.ImageView) bindings[53], (androidx.appcompat.widget.AppCompatImageView) bindings[28], (androidx.appcompat.widget.AppCompatImageView) bindings[38], (androidx.appcompat.widget.AppCompatImageView) bindings[18], (androidx.appcompat.widget.AppCompatImageView) bindings[29], (androidx.appcompat.widget.AppCompatImageView) bindings[39], (androidx.appcompat.widget.AppCompatImageView) bindings[19], (android.widget.RelativeLayout) bindings[27], (android.widget.RelativeLayout) bindings[37], (android.widget.RelativeLayout) bindings[17], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[15], (androidx.core.widget.NestedScrollView) bindings[5], (LottieStatusBinding) bindings[3], (android.widget.ProgressBar) bindings[51], (android.widget.ProgressBar) bindings[47], (androidx.recyclerview.widget.RecyclerView) bindings[50], (androidx.appcompat.widget.AppCompatButton) bindings[49], (com.google.android.material.tabs.TabLayout) bindings[11], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[41], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[35], (android.widget.TextView) bindings[43], (android.widget.TextView) bindings[45], (android.widget.TextView) bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[44], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[42], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[55], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[25], (androidx.appcompat.widget.AppCompatTextView) bindings[48], (androidx.viewpager.widget.ViewPager) bindings[10]
        );
        // Registering a nested binding links it to this one, so its pending state and execution
        // are driven from here.
        setContainedBinding(this.deviceTampered);
        // Clearing the tags on the three containers removes the layout tags data binding used to
        // locate them.
        this.llSummary.setTag(null);
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraint.setTag(null);
        this.overlayConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.overlayConstraint.setTag(null);
        setContainedBinding(this.noInternetLayout);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets the initial dirty bit and requests the first rebind, so the nested bindings execute
        // on the first pass.
        invalidateAll();
    }

    /**
     * Reports true when this binding or either nested binding has unapplied work. The local flags
     * are read under the lock, but the nested checks run after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (deviceTampered.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id without storing anything, so a caller setting a variable never sees
     * it rejected, although this layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 is the catch-all bit from the flag mapping, so bits set
            // earlier by field changes are replaced by a full rebind request.
            dirtyFlags = 0x4L;
        }
        // The nested bindings are invalidated as well, because a full rebind of this layout must
        // also refresh their views.
        noInternetLayout.invalidateAll();
        deviceTampered.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the same owner to both nested bindings, so any lifecycle-aware data they observe
     * follows this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
        deviceTampered.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the local field id: 0 goes to onDeviceTamperedChanged and 1 to
     * onInternetUnavailableChanged. Any other id reports no change and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDeviceTamperedChanged((LottieStatusBinding) object, fieldId);
            case 1 :
                return onInternetUnavailableChanged((CardItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole observed object changed, sets bit 0x1 and returns true so
     * a rebind follows; any other property id is ignored.
     */
    private boolean onDeviceTamperedChanged(LottieStatusBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the handler above, but sets bit 0x2.
     */
    private boolean onInternetUnavailableChanged(CardItemBinding CardItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all flags without inspecting them, since this layout binds no expressions of its own,
     * then executes both nested bindings in turn. A flag set by another thread after the clear
     * stays pending for the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(deviceTampered);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EmptyState
        flag 1 (0x2L): CardItem
        flag 2 (0x4L): null
    flag mapping end*/
}
