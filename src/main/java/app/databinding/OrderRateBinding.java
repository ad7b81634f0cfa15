/*
 * Binds a dialog layout whose only bound content is an included amount-entry layout; the dialog
 * itself declares no variables. Construction maps ten views, registers the included binding as a
 * child and requests a rebind. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to that child, and executeBindings only clears this binding's own flags before running
 * the child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.krishe.rentalpartner.R;

public class OrderRateBinding extends DialogActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the container at slot 1, and its binding, inflated from
        // layout_add_amount_edittext, is stored at slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_add_amount_edittext"}, new int[]{2}, new int[]{R.layout.layout_add_amount_edittext});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.iv_cancel, 4);
        sViewsWithIds.put(R.id.orderLayout, 5);
        sViewsWithIds.put(R.id.tv_head_order_value, 6);
        sViewsWithIds.put(R.id.calc_tv, 7);
        sViewsWithIds.put(R.id.btn_sava_rate, 8);
        sViewsWithIds.put(R.id.tv_not_now, 9);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starting at -1 marks every bit dirty until invalidateAll sets only 0x2.
     */
    private long mDirtyFlags = -1L;

    public OrderRateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrderRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[1],
                (Button) bindings[8],
                (TextView) bindings[7],
                (AmountEditBinding) bindings[2],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[9]);
        // Registering the child makes this binding its container, so a rebind request from the
        // child is routed through this binding.
        setContainedBinding(this.buttonBar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the included views.
        buttonBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here too, because this binding's own pass runs the
        // child's bindings.
        if (buttonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the dialog's
        // lifecycle.
        buttonBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAmountChange((AmountEditBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAmountChange(AmountEditBinding Amount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are bound directly here, so clearing the flags and running the child is the
            // whole pass.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(buttonBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
