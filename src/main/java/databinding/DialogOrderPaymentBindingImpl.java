package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.BR;
import com.krishe.rentalpartner.R;

/**
 * Binding for dialog_order_payment: the views are resolved by id; the payment mode (1 cash, 2 online) and the bill
 * amount are bound from paymentMode (bit 0x1) and billAmount (bit 0x2), 0x4 is a full rebind.
 */
public class DialogOrderPaymentBindingImpl extends app.databinding.OrderPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_method_input, 1);
        sViewsWithIds.put(R.id.payment_status_input, 2);
        sViewsWithIds.put(R.id.total_text, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogOrderPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogOrderPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public void setPaymentMode(@Nullable Integer paymentMode) {
        this.paymentMode = paymentMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setBillAmount(@Nullable Integer billAmount) {
        this.billAmount = billAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer paymentMode = this.paymentMode;
        java.lang.Integer billAmount = this.billAmount;
        int androidxDatabindingViewDataBindingSafeUnboxPaymentMode = 0;
        java.lang.String paymentModeText = null;
        java.lang.String stringRupeeFormatBillAmount = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(paymentMode)
                androidxDatabindingViewDataBindingSafeUnboxPaymentMode = androidx.databinding.ViewDataBinding.safeUnbox(paymentMode);
                // paymentMode == 1 ? @string/payment_mode_cash : paymentMode == 2 ? @string/payment_mode_online : null
                paymentModeText = (androidxDatabindingViewDataBindingSafeUnboxPaymentMode == 1) ? paymentMethodInput.getResources().getString(R.string.payment_mode_cash)
                        : (androidxDatabindingViewDataBindingSafeUnboxPaymentMode == 2) ? paymentMethodInput.getResources().getString(R.string.payment_mode_online) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // @string/rupee_format(billAmount)
                stringRupeeFormatBillAmount = totalText.getResources().getString(R.string.rupee_format, androidx.databinding.ViewDataBinding.safeUnbox(billAmount));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodInput, paymentModeText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, stringRupeeFormatBillAmount);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMode
        flag 1 (0x2L): billAmount
        flag 2 (0x4L): null
    flag mapping end*/
}
