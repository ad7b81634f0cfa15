/*
 * Binds the order filter bottom sheet. It colors five icon and label pairs according to the
 * selected OrderFilterType and wires two clickable views to close the sheet. setFilterOption marks
 * bit 0x1 and setFilter marks bit 0x2, each followed by a rebind request, while invalidateAll sets
 * 0x4. executeBindings recolors under mask 0x5, meaning an option change or a full refresh, and
 * attaches listeners only under 0x4. Both listener ids dismiss the filter read at click time, so a
 * click before setFilter does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import app.order.dialog.OrderFilterBottomSheet;
import app.order.dialog.OrderFilterBottomSheet.OrderFilterType;
import com.krishe.rentalpartner.R;
import com.caltalio.krishe.rental.generated.callback.OnClickListener;

public class DialogOrderFilterBinding extends OrderFilterBinding  implements OnClickListener.Listener {
    /**
     * Caller-set bits: 0x1 filterOption, 0x2 filter, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 13 and 14 follow slots 0 to 12, which hold the root and the bound views of the
        // 15-slot array.
        sViewsWithIds.put(R.id.act_show_order_title, 13);
        sViewsWithIds.put(R.id.btn_apply_filter, 14);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Slot 1, which receives dismissListener.
     */
    @NonNull
    private final android.widget.AutoCompleteTextView sortDropdown;

    /**
     * Slot 12, which receives actionListener.
     */
    @NonNull
    private final android.widget.TextView tvApply;

    @Nullable
    private final View.OnClickListener actionListener;

    @Nullable
    private final View.OnClickListener dismissListener;
    public DialogOrderFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean filter_1 = false;
        switch(sourceId) {
            // Id 1 comes from dismissListener on sortDropdown.
            case 1: {
                // localize variables for thread safety
                // filter
                app.order.dialog.OrderFilterBottomSheet filter = this.filter;
                // filter != null
                filter_1 = (filter) != (null);
                if (filter_1) {
                    // filter.dismiss()
                    filter.dismiss();
                }
                break;
            }
            // Id 2 comes from actionListener on tvApply and does the same as id 1.
            case 2: {
                // localize variables for thread safety
                // filter
                app.order.dialog.OrderFilterBottomSheet filter_2_1 = this.filter;
                // filter != null
                filter_1 = (filter_2_1) != (null);
                if (filter_1) {
                    // filter.dismiss()
                    filter_2_1.dismiss();
                }
                break;
            }
        }
    }
    @Override
    public void setFilter(@Nullable OrderFilterBottomSheet filter) {
        this.filter = filter;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings, so a new filter changes no view; it
            // is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setFilterOption(@Nullable OrderFilterType filterOption) {
        this.filterOption = filterOption;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x5 and triggers a full recolor of all ten views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running during this pass marks its bit again
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read filterOption
        OrderFilterType filterOption = this.filterOption;
        int iconSearchTint = 0;
        int iconCalendarTint = 0;
        int iconClearTint = 0;
        int iconSortTint = 0;
        int iconCloseTint = 0;
        int labelStartColor = 0;
        int labelEndColor = 0;
        int labelTypeColor = 0;
        int labelStatusColor = 0;
        int labelRegionColor = 0;
        // read (mDirtyFlags & 0x5L) != 0
        long mDirtyFlags5Mask = dirtyFlags & 0x5L;
        // Each comparison is by identity with one enum constant. PENDING_ORDERS lights iconClose
        // and labelRegion, IN_COMPLETED_ORDERS lights labelStatus and iconSort, DATE_RANGE lights
        // iconClear and labelType, ALL_ORDERS lights iconSearch and labelStart, and
        // COMPLETED_ORDERS lights labelEnd and iconCalendar. A null filterOption matches none, so
        // every icon turns dull_grey and every label black.
        if ((mDirtyFlags5Mask) != 0) {
            // read filterOption == OrderFilterType.PENDING_ORDERS
            boolean filterOptionOrderFilterTypePENDINGORDERS = (filterOption) == (OrderFilterType.PENDING_ORDERS);
            // read filterOption == OrderFilterType.IN_COMPLETED_ORDERS
            boolean filterOptionOrderFilterTypeINCOMPLETEDORDERS = (filterOption) == (OrderFilterType.IN_COMPLETED_ORDERS);
            // read filterOption == OrderFilterType.DATE_RANGE
            boolean filterOptionOrderFilterTypeDATERANGE = (filterOption) == (OrderFilterType.DATE_RANGE);
            // read filterOption == OrderFilterType.ALL_ORDERS
            boolean filterOptionOrderFilterTypeALLORDERS = (filterOption) == (OrderFilterType.ALL_ORDERS);
            // read filterOption == OrderFilterType.COMPLETED_ORDERS
            boolean filterOptionOrderFilterTypeCOMPLETEDORDERS = (filterOption) == (OrderFilterType.COMPLETED_ORDERS);
            if ((mDirtyFlags5Mask) != 0) {
                if ((filterOptionOrderFilterTypePENDINGORDERS)) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if ((filterOptionOrderFilterTypeINCOMPLETEDORDERS)) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if ((filterOptionOrderFilterTypeDATERANGE)) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if ((filterOptionOrderFilterTypeALLORDERS)) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if ((filterOptionOrderFilterTypeCOMPLETEDORDERS)) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }
            // the selected option is highlighted, the rest stay grey (icons) or black (labels)
            iconCloseTint = ((filterOptionOrderFilterTypePENDINGORDERS) ? (ViewDataBinding.getColorFromResource(this.iconClose, R.color.quantum_orange700)) : (ViewDataBinding.getColorFromResource(this.iconClose, R.color.dull_grey)));
            labelRegionColor = ((filterOptionOrderFilterTypePENDINGORDERS) ? (ViewDataBinding.getColorFromResource(this.labelRegion, R.color.quantum_orange700)) : (ViewDataBinding.getColorFromResource(this.labelRegion, R.color.black)));
            labelStatusColor = ((filterOptionOrderFilterTypeINCOMPLETEDORDERS) ? (ViewDataBinding.getColorFromResource(this.labelStatus, R.color.quantum_orange700)) : (ViewDataBinding.getColorFromResource(this.labelStatus, R.color.black)));
            iconSortTint = ((filterOptionOrderFilterTypeINCOMPLETEDORDERS) ? (ViewDataBinding.getColorFromResource(this.iconSort, R.color.quantum_orange700)) : (ViewDataBinding.getColorFromResource(this.iconSort, R.color.dull_grey)));
            iconClearTint = ((filterOptionOrderFilterTypeDATERANGE) ? (ViewDataBinding.getColorFromResource(this.iconClear, R.color.quantum_orange700)) : (ViewDataBinding.getColorFromResource(this.iconClear, R.color.dull_grey)));
            labelTypeColor = ((filterOptionOrderFilterTypeDATERANGE) ? (ViewDataBinding.getColorFromResource(this.labelType, R.color.quantum_orange700)) : (ViewDataBinding.getColorFromResource(this.labelType, R.color.black)));
            iconSearchTint = ((filterOptionOrderFilterTypeALLORDERS) ? (ViewDataBinding.getColorFromResource(this.iconSearch, R.color.quantum_orange700)) : (ViewDataBinding.getColorFromResource(this.iconSearch, R.color.dull_grey)));
            labelStartColor = ((filterOptionOrderFilterTypeALLORDERS) ? (ViewDataBinding.getColorFromResource(this.labelStart, R.color.quantum_orange700)) : (ViewDataBinding.getColorFromResource(this.labelStart, R.color.black)));
            labelEndColor = ((filterOptionOrderFilterTypeCOMPLETEDORDERS) ? (ViewDataBinding.getColorFromResource(this.labelEnd, R.color.quantum_orange700)) : (ViewDataBinding.getColorFromResource(this.labelEnd, R.color.black)));
            iconCalendarTint = ((filterOptionOrderFilterTypeCOMPLETEDORDERS) ? (ViewDataBinding.getColorFromResource(this.iconCalendar, R.color.quantum_orange700)) : (ViewDataBinding.getColorFromResource(this.iconCalendar, R.color.dull_grey)));
        }
        // Example: DATE_RANGE gives iconClear an orange tint and labelType orange text, while the
        // other four icons get dull_grey and the other four labels black.
        if ((dirtyFlags & 0x5L) != 0) {
            // setBackgroundTintList needs API 21, so older devices keep their icon backgrounds
            // unchanged while the label colors below still apply.
            if (getBuildSdkInt() >= 21) {
                // api target 21
                this.iconSearch.setBackgroundTintList(Converters.convertColorToColorStateList(iconSearchTint));
                this.iconCalendar.setBackgroundTintList(Converters.convertColorToColorStateList(iconCalendarTint));
                this.iconClear.setBackgroundTintList(Converters.convertColorToColorStateList(iconClearTint));
                this.iconSort.setBackgroundTintList(Converters.convertColorToColorStateList(iconSortTint));
                this.iconClose.setBackgroundTintList(Converters.convertColorToColorStateList(iconCloseTint));
            }
            // api target 1
            this.labelStart.setTextColor(labelStartColor);
            this.labelEnd.setTextColor(labelEndColor);
            this.labelType.setTextColor(labelTypeColor);
            this.labelStatus.setTextColor(labelStatusColor);
            this.labelRegion.setTextColor(labelRegionColor);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            this.sortDropdown.setOnClickListener(dismissListener);
            this.tvApply.setOnClickListener(actionListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both mask 0x5 and mask 0x4, so the next pass recolors everything and
                // attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, no field change can arrive here.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 30 sets the option and id 9 sets the filter; any other id returns false. A value of
        // the wrong type fails its cast with a ClassCastException.
        if (30 == variableId) {
            setFilterOption((app.order.dialog.OrderFilterBottomSheet.OrderFilterType) variable);
        }
        else if (9 == variableId) {
            setFilter((app.order.dialog.OrderFilterBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    private DialogOrderFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. The arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.iconSearch.setTag(null);
        this.iconCalendar.setTag(null);
        this.iconClear.setTag(null);
        this.iconSort.setTag(null);
        this.iconClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortDropdown = (android.widget.AutoCompleteTextView) bindings[1];
        this.sortDropdown.setTag(null);
        this.tvApply = (android.widget.TextView) bindings[12];
        this.tvApply.setTag(null);
        this.labelStart.setTag(null);
        this.labelEnd.setTag(null);
        this.labelType.setTag(null);
        this.labelStatus.setTag(null);
        this.labelRegion.setTag(null);
        setRootTag(root);
        // listeners
        this.actionListener = new OnClickListener(this, 2);
        this.dismissListener = new OnClickListener(this, 1);
        // Called last so that the first pass finds both listeners already built.
        invalidateAll();
    }
}
