/*
 * Holds the views of a layout that has no bound values, so nothing is computed or observed. The
 * public constructor maps the tree into 18 slots, and the private one casts slots 1 to 17 for the
 * base class, keeps slot 0 as the root and calls invalidateAll. The dirty flag only records that a
 * pass is owed, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.krishe.rentalpartner.R;

public class PaymentPlanBinding extends DialogRechargePendingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views 1 to 17 are listed by id, and slot 0 is the root, so no other slot is left for
        // tagged views.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_expired_text, 2);
        sViewsWithIds.put(R.id.tv_recharge_warning, 3);
        sViewsWithIds.put(R.id.iv_tractor, 4);
        sViewsWithIds.put(R.id.ll_payment_processing, 5);
        sViewsWithIds.put(R.id.ll_disabled_device, 6);
        sViewsWithIds.put(R.id.tv_disabled_on, 7);
        sViewsWithIds.put(R.id.btn_contact_for_help, 8);
        sViewsWithIds.put(R.id.tv_warning_note, 9);
        sViewsWithIds.put(R.id.ll_available_plan_text, 10);
        sViewsWithIds.put(R.id.dash_line, 11);
        sViewsWithIds.put(R.id.tv_plan_heading, 12);
        sViewsWithIds.put(R.id.ll_payment_failed, 13);
        sViewsWithIds.put(R.id.rcPlans, 14);
        sViewsWithIds.put(R.id.btn_recharge_now, 15);
        sViewsWithIds.put(R.id.btn_switch_tractor, 16);
        sViewsWithIds.put(R.id.btn_settings, 17);
    }

    /**
     * All ones at first; after the constructor it is 0x1 until the first executeBindings, and then
     * 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public PaymentPlanBinding(
            @Nullable DataBindingComponent component,
            @NonNull View root
    ) {
        // 18 slots: the root at 0 and ids 1 to 17.
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, sIncludes, sViewsWithIds));
    }

    private PaymentPlanBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(
                component,
                root,
                0,
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[15],
                (AppCompatButton) bindings[17],
                (AppCompatButton) bindings[16],
                (AppCompatImageView) bindings[11],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[10],
                (LinearLayout) bindings[6],
                (RelativeLayout) bindings[2],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[14],
                (LinearLayout) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[12],
                (TextView) bindings[3],
                (TextView) bindings[9]
        );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int propertyId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, a pass only clears the flag, and hasPendingBindings then reports
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation is just bit 0x1, which is enough for hasPendingBindings to
            // report a pass until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
