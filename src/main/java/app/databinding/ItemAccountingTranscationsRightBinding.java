/*
 * Fills one transaction row from a Transaction and a timestamp string. Setters store the value,
 * set their dirty bit and request a rebind. executeBindings reads comments, type and amount from
 * the transaction once and passes them, or the whole transaction, to BindingAdaptersKt adapters
 * and TextViewBindingAdapter for the card, icon, title, date and note views. The status view takes
 * only the timestamp. Because the two inputs have separate masks, a new timestamp does not rebind
 * the transaction views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.helpers.BindingAdaptersKt;

import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction;
import com.krishe.rentalpartner.R;

/**
 * Binds a transaction row from two variables: activityTs (bit 0x1) and transaction (bit 0x2). Bit
 * 0x4 is a full rebind.
 */
public class ItemAccountingTranscationsRightBinding extends ItemTransactionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 through 11; slots 0 to 6 are tagged views, and the constructor
     * clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_row, 7);
        sViewsWithIds.put(R.id.ll_view_job_container, 8);
        sViewsWithIds.put(R.id.tv_job_details, 9);
        sViewsWithIds.put(R.id.iv_corner, 10);
        sViewsWithIds.put(R.id.tv_share, 11);
    }

    /**
     * All ones until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemAccountingTranscationsRightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemAccountingTranscationsRightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ConstraintLayout) bindings[7],
                (ImageView) bindings[10], (ImageView) bindings[2], (LinearLayout) bindings[8],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[11],
                (TextView) bindings[6], (TextView) bindings[3]);
        this.card.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivityTs(@Nullable java.lang.String newval) {
        activityTs = newval;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is activityTs's variable id, matching setVariable.
        notifyPropertyChanged(1);

        super.requestRebind();
    }

    @Override
    public void setTransaction(@Nullable Transaction newval) {
        transaction = newval;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 52 is transaction's variable id, matching setVariable.
        notifyPropertyChanged(52);

        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityTs = this.activityTs;
        Transaction transaction = this.transaction;
        int transactionAmount = 0;
        java.lang.String stringFormatTransactionAmount = null;
        java.lang.String androidRStringNetIncomeTransactionType = null;
        java.lang.String transactionComments = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // Without a transaction, comments and type stay null and amount stays 0, so the title
            // gets the rupee sign, a space and 0. An amount of 250 gives the sign, a space and
            // 250.
            if(transaction != null) {
                // read transaction.comments
                transactionComments = transaction.getComments();
                // read transaction.type
                androidRStringNetIncomeTransactionType = transaction.getType();
                // read transaction.amount
                transactionAmount = transaction.getAmount();
            }


            // amount prefixed with the rupee sign
            stringFormatTransactionAmount = "\u20b9 " + transactionAmount;
        }
        // 0x6 means the transaction changed or a full rebind is pending. The null transaction is
        // still passed to the adapters that take the whole object.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.bindCardVisibility(this.card, transaction);
            BindingAdaptersKt.bindActivityImage(this.iconView, transaction);
            BindingAdaptersKt.bindTransactionType(this.titleText, androidRStringNetIncomeTransactionType);
            // Runs after bindTransactionType on the same view, so any text that adapter set in
            // this call is replaced by the amount string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringFormatTransactionAmount);
            BindingAdaptersKt.bindDescription(this.dateText, transactionComments);
            // dateText receives the comments twice: first through bindDescription, then as plain
            // text, which replaces any text the adapter set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, transactionComments);
            BindingAdaptersKt.bindWorkType(this.noteText, transaction);
        }
        // The timestamp view depends only on activityTs: 0x1 or a full rebind 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdaptersKt.bindTransactionTimestamp(this.statusText, activityTs);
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both the 0x6 and 0x5 tests, so a full rebind refreshes transaction and
            // timestamp views alike.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 52 are accepted; any other id leaves variableSet false.
        if (1 == variableId) {
            setActivityTs((java.lang.String) variable);
        } else if (52 == variableId) {
            setTransaction((Transaction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
