/*
 * Concrete binding for a transaction form that finds its views once and then writes one
 * Transaction's date, amount, comments and image state into them. setTransaction and setVariable
 * mark the variable dirty and schedule a rebind, and invalidateAll marks everything dirty.
 * executeBindings reads and clears the flags under the object lock and binds when either bit is
 * set. A null transaction binds defaults: the amount shows "0" and the texts are null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.helpers.BindingAdaptersKt;

import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction;
import com.google.android.material.button.MaterialButton;
import com.krishe.rentalpartner.R;

public class EditTransactionBindingImpl extends TransactionFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        // Maps layout view ids to slots 6 to 12 of the 13-slot array that mapBindings fills.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_title, 6);
        VIEW_ID_MAP.put(R.id.tv_amount_hint, 7);
        VIEW_ID_MAP.put(R.id.ll_add_photo, 8);
        VIEW_ID_MAP.put(R.id.tv_delete_transaction, 9);
        VIEW_ID_MAP.put(R.id.ll_button_container, 10);
        VIEW_ID_MAP.put(R.id.btn_cancel, 11);
        VIEW_ID_MAP.put(R.id.btn_save, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public EditTransactionBindingImpl(@Nullable DataBindingComponent component, @NonNull View boundView) {
        this(component, boundView, ViewDataBinding.mapBindings(component, boundView, 13, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void setTransaction(@Nullable Transaction value) {
        this.transaction = value;
        synchronized (this) {
            // OR keeps bits that are already pending, such as 0x2 from invalidateAll, so one
            // executeBindings pass handles both.
            this.dirtyFlags |= 1L;
        }
        // Notifies observers with id 52, the same id setVariable routes to this setter.
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are taken and reset in one locked step. A setTransaction during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Transaction txn = this.transaction;
        // These defaults are used when the transaction is null or neither bit is set. With a null
        // transaction the amount view shows "0" and the comments view gets null.
        int safeAmount = 0;
        String safeComments = null;
        String safeDate = null;

        // 0x3 covers the variable bit 0x1 and the full-invalidate bit 0x2, so either one causes
        // the fields to be read.
        if ((flags & 0x3L) != 0L && txn != null) {
            safeComments = txn.getComments();
            safeDate = txn.getTransactionDate();
            safeAmount = txn.getAmount();
        }

        // Converts the amount for the text view; for example, an amount of 250 becomes "250".
        String amountString = Integer.toString(safeAmount);

        if ((flags & 0x3L) != 0L) {
            BindingAdaptersKt.bindTransactionDate(this.autoCompleteField, safeDate);
            TextViewBindingAdapter.setText(this.firstEdit, amountString);
            TextViewBindingAdapter.setText(this.secondEdit, safeComments);
            // The two image adapters receive the whole transaction, which can be null here.
            BindingAdaptersKt.bindImage(this.icon, txn);
            BindingAdaptersKt.bindImageStatus(this.title, txn);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so all pending bits are replaced by 0x2. That bit
            // still passes the 0x3 test in executeBindings.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object value, int fieldId) {
        // Always returns false, since the binding observes no fields; the constructor passes a
        // local field count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Any other id returns false so the caller knows the variable was not accepted.
        if (52 == variableId) {
            this.setTransaction((Transaction) value);
        } else {
            handled = false;
        }
        return handled;
    }

    private EditTransactionBindingImpl(DataBindingComponent component, View boundView, Object[] bindings) {
        // The slots found by mapBindings are cast to the superclass's parameter types in its
        // constructor order.
        super(component, boundView, 0,
              (AutoCompleteTextView) bindings[2],
              (MaterialButton) bindings[11],
              (MaterialButton) bindings[12],
              (EditText) bindings[1],
              (EditText) bindings[5],
              (ImageView) bindings[3],
              (LinearLayout) bindings[8],
              (LinearLayout) bindings[10],
              (TextView) bindings[4],
              (TextView) bindings[7],
              (TextView) bindings[9],
              (TextView) bindings[6]);

        // Clears the layout tags that mapBindings used to locate these views.
        this.autoCompleteField.setTag(null);
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.setRootTag(boundView);
        // Marks everything dirty and requests the first binding pass, so the views show the
        // defaults before a transaction is set.
        this.invalidateAll();
    }
}
