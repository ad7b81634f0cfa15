/*
 * Concrete binding for a bottom-sheet layout that includes four sub-layouts, three of one button
 * layout and one amount-entry layout, plus many directly looked-up views. The constructor maps all
 * 56 slots, hands them to the superclass, registers the four included bindings as children and
 * invalidates everything. The children are observed as fields 0 to 3, and each reported change
 * sets its own dirty bit. Every rebind writes the header text when bit 0x10 is set and then
 * executes all four child bindings. Lifecycle owners, invalidation and pending checks are all
 * passed on to the children.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.krishe.rentalpartner.R;

public class ServiceDoneBindingImpl extends BottomSheetSelectServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Describes the included layouts for a 56-slot array. setIncludes(1, ..., {6}, ...) means
        // the layout_button_change include inside the view in slot 1 is bound into slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(56);
        INCLUDES.setIncludes(1,
                             new String[]{"layout_button_change"},
                             new int[]{6},
                             new int[]{R.layout.layout_button_change});
        // The include inside slot 2 becomes the child binding in slot 7.
        INCLUDES.setIncludes(2,
                             new String[]{"layout_button_change"},
                             new int[]{7},
                             new int[]{R.layout.layout_button_change});
        // Slot 4 contains the amount-entry include, whose binding goes into slot 9.
        INCLUDES.setIncludes(4,
                             new String[]{"layout_add_amount_edittext"},
                             new int[]{9},
                             new int[]{R.layout.layout_add_amount_edittext});
        // Slot 5's button include lands in slot 8. The out-of-order number is why slots 6 to 9 are
        // not matched to parents 1 to 5 in sequence.
        INCLUDES.setIncludes(5,
                             new String[]{"layout_button_change"},
                             new int[]{8},
                             new int[]{R.layout.layout_button_change});

        // Directly looked-up views take slots 10 to 55, after the include slots.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.bottom_sheet, 10);
        VIEW_ID_MAP.put(R.id.topLayout, 11);
        VIEW_ID_MAP.put(R.id.btn_enter_otp, 12);
        VIEW_ID_MAP.put(R.id.focusLayout, 13);
        VIEW_ID_MAP.put(R.id.dateLayout, 14);
        VIEW_ID_MAP.put(R.id.tv_trip_date, 15);
        VIEW_ID_MAP.put(R.id.locationLayout, 16);
        VIEW_ID_MAP.put(R.id.tv_area, 17);
        VIEW_ID_MAP.put(R.id.timeLayout, 18);
        VIEW_ID_MAP.put(R.id.tv_time, 19);
        VIEW_ID_MAP.put(R.id.rewardLayout, 20);
        VIEW_ID_MAP.put(R.id.tv_coin_reward, 21);
        VIEW_ID_MAP.put(R.id.centerLayout, 22);
        VIEW_ID_MAP.put(R.id.serviceLayout, 23);
        VIEW_ID_MAP.put(R.id.tv_head_service_done, 24);
        VIEW_ID_MAP.put(R.id.animation_ll, 25);
        VIEW_ID_MAP.put(R.id.tv_edit_rate_card, 26);
        VIEW_ID_MAP.put(R.id.select_service_done_layout, 27);
        VIEW_ID_MAP.put(R.id.rv_select_service_done, 28);
        VIEW_ID_MAP.put(R.id.iv_selected_service_image, 29);
        VIEW_ID_MAP.put(R.id.tv_selected_service_name, 30);
        VIEW_ID_MAP.put(R.id.tv_rate_per_card, 31);
        VIEW_ID_MAP.put(R.id.farmerLayout, 32);
        VIEW_ID_MAP.put(R.id.tv_head_farmer_contact, 33);
        VIEW_ID_MAP.put(R.id.select_farmer_layout, 34);
        VIEW_ID_MAP.put(R.id.btn_farmer_contact, 35);
        VIEW_ID_MAP.put(R.id.tv_prefix_name, 36);
        VIEW_ID_MAP.put(R.id.tv_selected_farmer_name, 37);
        VIEW_ID_MAP.put(R.id.tv_selected_farmer_number, 38);
        VIEW_ID_MAP.put(R.id.orderLayout, 39);
        VIEW_ID_MAP.put(R.id.btn_enter_order_value, 40);
        VIEW_ID_MAP.put(R.id.tv_order_value_name, 41);
        VIEW_ID_MAP.put(R.id.order_value_layout, 42);
        VIEW_ID_MAP.put(R.id.tv_order_value_input_name, 43);
        VIEW_ID_MAP.put(R.id.tv_pending_amount, 44);
        VIEW_ID_MAP.put(R.id.order_value_received_layout, 45);
        VIEW_ID_MAP.put(R.id.tv_order_value_received_input_name, 46);
        VIEW_ID_MAP.put(R.id.tv_pending_amount_received, 47);
        VIEW_ID_MAP.put(R.id.pending_amount_layout, 48);
        VIEW_ID_MAP.put(R.id.dash_line, 49);
        VIEW_ID_MAP.put(R.id.iv_selected_image, 50);
        VIEW_ID_MAP.put(R.id.tv_service_name, 51);
        VIEW_ID_MAP.put(R.id.tv_pending_amount_value, 52);
        VIEW_ID_MAP.put(R.id.btn_accounting, 53);
        VIEW_ID_MAP.put(R.id.stickyBottomView, 54);
        VIEW_ID_MAP.put(R.id.btn_save, 55);
    }

    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    public ServiceDoneBindingImpl(@Nullable DataBindingComponent component, @NonNull View boundView) {
        this(
                component,
                boundView,
                ViewDataBinding.mapBindings(component, boundView, 56, INCLUDES, VIEW_ID_MAP)
                                      );
    }

    /**
     * Field id 0 means the child binding itself changed. Only that id sets bit 0x2 and returns
     * true; any other id reports no change.
     */
    private boolean onSelectedChanged(SimpleContainerBinding binding, int fieldId) {
        boolean processed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            processed = true;
        }
        return processed;
    }

    /**
     * Same pattern as the other handlers, but this one sets bit 0x1 and is reached for observed
     * field index 0.
     */
    private boolean onOrderValueChanged(SimpleContainerBinding binding, int fieldId) {
        boolean processed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            processed = true;
        }
        return processed;
    }

    /**
     * Sets bit 0x4 for observed field index 2.
     */
    private boolean onCardChanged(SimpleContainerBinding binding, int fieldId) {
        boolean processed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            processed = true;
        }
        return processed;
    }

    /**
     * Sets bit 0x8 for changes from the AmountEditBinding child at field index 3.
     */
    private boolean onDelegateChanged(AmountEditBinding binding, int fieldId) {
        boolean processed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            processed = true;
        }
        return processed;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 0x10 is set only by invalidateAll. The header becomes the add_order_value string
        // followed by " *".
        if ((flags & 0x10L) != 0L) {
            String headerText = this.dateText.getResources()
                                             .getString(R.string.add_order_value) + " *";
            TextViewBindingAdapter.setText(this.dateText, headerText);
        }

        // The children run on every pass, whatever the flags, so any pending changes they hold are
        // flushed along with the parent.
        ViewDataBinding.executeBindingsOn(thirdItem);
        ViewDataBinding.executeBindingsOn(firstItem);
        ViewDataBinding.executeBindingsOn(secondItem);
        ViewDataBinding.executeBindingsOn(serviceHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks the parent's own flags first. If those are clear, it is still pending when
            // any child is.
            if (this.dirtyFlags != 0L) return true;
        }

        if (thirdItem.hasPendingBindings()) return true;
        if (firstItem.hasPendingBindings()) return true;
        if (secondItem.hasPendingBindings()) return true;
        if (serviceHeader.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x10 so the header is rewritten on the next pass.
            this.dirtyFlags = 0x10L;
        }

        // Each child is invalidated too, so a full refresh also rebinds the included layouts.
        thirdItem.invalidateAll();
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        serviceHeader.invalidateAll();

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object value, int fieldId) {
        // Indexes 0 to 3 match the local field count of 4 that is passed to the superclass. The
        // casts rely on each index holding the child type shown.
        switch (index) {
            case 0: return onOrderValueChanged((SimpleContainerBinding) value, fieldId);
            case 1: return onSelectedChanged((SimpleContainerBinding) value, fieldId);
            case 2: return onCardChanged((SimpleContainerBinding) value, fieldId);
            case 3: return onDelegateChanged((AmountEditBinding) value, fieldId);
            default: return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passed to each child so that LiveData in the included layouts follows the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        thirdItem.setLifecycleOwner(owner);
        firstItem.setLifecycleOwner(owner);
        secondItem.setLifecycleOwner(owner);
        serviceHeader.setLifecycleOwner(owner);
    }

    private ServiceDoneBindingImpl(DataBindingComponent component, View boundView, Object[] bindings) {
        // A local field count of 4 reserves the four observed child fields. Slots 6 to 9 are
        // passed as binding objects, not views.
        super(component, boundView, 4,
              (LinearLayout) bindings[4],
              (RelativeLayout) bindings[25],
              (LinearLayout) bindings[10],
              (Button) bindings[53],
              (SimpleContainerBinding) bindings[7],
              (SimpleContainerBinding) bindings[8],
              (SimpleContainerBinding) bindings[6],
              (Button) bindings[40],
              (Button) bindings[12],
              (LinearLayout) bindings[35],
              (Button) bindings[55],
              (LinearLayout) bindings[22],
              (ImageView) bindings[49],
              (LinearLayout) bindings[14],
              (AmountEditBinding) bindings[9],
              (LinearLayout) bindings[32],
              (LinearLayout) bindings[13],
              (AppCompatImageView) bindings[50],
              (AppCompatImageView) bindings[29],
              (LinearLayout) bindings[16],
              (LinearLayout) bindings[39],
              (LinearLayout) bindings[5],
              (LinearLayout) bindings[42],
              (LinearLayout) bindings[45],
              (RelativeLayout) bindings[48],
              (LinearLayout) bindings[20],
              (RecyclerView) bindings[28],
              (LinearLayout) bindings[34],
              (LinearLayout) bindings[27],
              (LinearLayout) bindings[2],
              (LinearLayout) bindings[1],
              (LinearLayout) bindings[23],
              (CardView) bindings[54],
              (LinearLayout) bindings[18],
              (LinearLayout) bindings[11],
              (TextView) bindings[17],
              (TextView) bindings[21],
              (TextView) bindings[26],
              (TextView) bindings[33],
              (TextView) bindings[3],
              (TextView) bindings[24],
              (TextView) bindings[43],
              (TextView) bindings[41],
              (TextView) bindings[46],
              (TextView) bindings[44],
              (TextView) bindings[47],
              (TextView) bindings[52],
              (TextView) bindings[36],
              (TextView) bindings[31],
              (TextView) bindings[37],
              (TextView) bindings[38],
              (TextView) bindings[30],
              (TextView) bindings[51],
              (TextView) bindings[19],
              (TextView) bindings[15]);

        this.headerLayout.setTag(null);
        // Registers each included binding as a child of this one, so its changes reach
        // onFieldChange.
        this.setContainedBinding(firstItem);
        this.setContainedBinding(secondItem);
        this.setContainedBinding(thirdItem);
        this.setContainedBinding(serviceHeader);

        // Slot 0 holds the root view, cast to CoordinatorLayout.
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.rowTwo.setTag(null);
        this.itemContainerB.setTag(null);
        this.itemContainerC.setTag(null);
        this.dateText.setTag(null);

        // invalidateAll runs last, after the root tag and child registration, so the first pass
        // sees a complete binding.
        this.setRootTag(boundView);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any variable id, and stores nothing.
        return true;
    }
}
