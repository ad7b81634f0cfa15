/*
 * Concrete DropdownFormBinding for an order-entry form inside a ScrollView. The public constructor
 * resolves 22 view slots with mapBindings and the static id table, and the private constructor
 * passes slots 1 to 21 to the parent in its parameter order. The only state is a dirty-flag word
 * that invalidateAll sets and executeBindings clears; the one bindable variable, id 38, is routed
 * to setStatusCode.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public class OrderFormBinding extends DropdownFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Each id maps to a slot index; for example R.id.et_bill becomes slot 13 and
        // R.id.btn_submit_order slot 18, both read back by the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.til_date, 1);
        viewIdMap.put(R.id.act_date, 2);
        viewIdMap.put(R.id.til_time, 3);
        viewIdMap.put(R.id.act_duration, 4);
        viewIdMap.put(R.id.til_implement, 5);
        viewIdMap.put(R.id.act_implement, 6);
        viewIdMap.put(R.id.til_name, 7);
        viewIdMap.put(R.id.act_name, 8);
        viewIdMap.put(R.id.iv_contact_book, 9);
        viewIdMap.put(R.id.til_phone, 10);
        viewIdMap.put(R.id.act_phone, 11);
        viewIdMap.put(R.id.til_bill, 12);
        viewIdMap.put(R.id.et_bill, 13);
        viewIdMap.put(R.id.til_area, 14);
        viewIdMap.put(R.id.et_area, 15);
        viewIdMap.put(R.id.iv_reminder, 16);
        viewIdMap.put(R.id.tv_reminder, 17);
        viewIdMap.put(R.id.btn_submit_order, 18);
        viewIdMap.put(R.id.tv_cancel, 19);
        viewIdMap.put(R.id.guideline7, 20);
        viewIdMap.put(R.id.guideline13, 21);
    }

    @NonNull
    private final ScrollView rootScrollView;
    /**
     * All bits set initially, so hasPendingBindings is true before the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public OrderFormBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 22 slots: index 0 for the root ScrollView and 1 to 21 for the mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags only; no view is updated in this method.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean status;
            if (this.dirtyFlags != 0L) {
                status = true;
            } else {
                status = false;
            }
            return status;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with bit 2 before requesting a rebind.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        // Only id 38 is handled; its value must be an Integer or null, otherwise the cast throws
        // ClassCastException.
        if (38 == variableId) {
            this.setStatusCode(((Integer) value));
            handled = true;
        }

        return handled;
    }


    public void setStatusCode(@Nullable Integer statusCode) {
    }

    private OrderFormBinding(DataBindingComponent component, View root, Object[] views) {
        // The order of slot arguments follows the parent's parameters, not the slot numbers: for
        // instance slot 15 comes before 13, and guideline slot 21 before 20.
        super(component, root, 0, ((AutoCompleteTextView) views[2]), ((AutoCompleteTextView) views[4]), ((AutoCompleteTextView) views[6]), ((AutoCompleteTextView) views[8]), ((AutoCompleteTextView) views[11]), ((Button) views[18]), ((TextInputEditText) views[15]), ((TextInputEditText) views[13]), ((Guideline) views[21]), ((Guideline) views[20]), ((ImageView) views[9]), ((ImageView) views[16]), ((TextInputLayout) views[14]), ((TextInputLayout) views[12]), ((TextInputLayout) views[1]), ((TextInputLayout) views[5]), ((TextInputLayout) views[7]), ((TextInputLayout) views[10]), ((TextInputLayout) views[3]), ((TextView) views[19]), ((TextView) views[17]));
        this.rootScrollView = ((ScrollView) views[0]);
        this.rootScrollView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
