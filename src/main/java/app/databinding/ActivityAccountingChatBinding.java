/*
 * Wires a chat screen layout to a single PeopleChannel variable. The constructor collects the
 * inflated views into an array by slot index, hands the named ones to the base class and forces a
 * first bind. Setting the channel marks a dirty bit and requests a rebind. executeBindings then
 * reads the person's name once and pushes it to both the avatar adapter and the header text view.
 * The setter, invalidateAll, hasPendingBindings and executeBindings all share mDirtyFlags and
 * touch it only inside synchronized blocks.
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
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.BindingAdaptersKt;
import app.people.model.PeopleChannel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.krishe.rentalpartner.R;

/**
 * Binds the chat screen header from peopleChannel, whose bit is 0x1. Bit 0x2 is a full rebind.
 */
public class ActivityAccountingChatBinding extends databinding.AccountingChatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 through 24 of the bindings array. Slots 0 to 2 (root, avatar, name
     * text) are found through their layout tags instead, which is why the constructor clears those
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_accounting_chat, 3);
        sViewsWithIds.put(R.id.iv_whatsapp_btn, 4);
        sViewsWithIds.put(R.id.iv_call_btn, 5);
        sViewsWithIds.put(R.id.card_summary, 6);
        sViewsWithIds.put(R.id.ll_total_container, 7);
        sViewsWithIds.put(R.id.iv_total_icon, 8);
        sViewsWithIds.put(R.id.tv_total, 9);
        sViewsWithIds.put(R.id.tv_net_income_message, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.tv_sell, 12);
        sViewsWithIds.put(R.id.tv_sell_text, 13);
        sViewsWithIds.put(R.id.tv_expense_text, 14);
        sViewsWithIds.put(R.id.tv_expense, 15);
        sViewsWithIds.put(R.id.rv_activity, 16);
        sViewsWithIds.put(R.id.ll_receive_give_container, 17);
        sViewsWithIds.put(R.id.shimmer_view_container_receive, 18);
        sViewsWithIds.put(R.id.btn_receive, 19);
        sViewsWithIds.put(R.id.iv_add_reminder, 20);
        sViewsWithIds.put(R.id.shimmer_view_container_give, 21);
        sViewsWithIds.put(R.id.btn_give, 22);
        sViewsWithIds.put(R.id.iv_3_dot, 23);
        sViewsWithIds.put(R.id.btn_view_all, 24);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView2;

    public ActivityAccountingChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, covering 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPeopleChannel(@Nullable PeopleChannel newval) {
        // The field is written before the bit is set, so a pass that clears the mask and then
        // reads the field sees the new channel.
        peopleChannel = newval;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 34 is the peopleChannel variable id, matching setVariable.
        notifyPropertyChanged(34);

        // Only schedules a pass; bits set by several setter calls before it runs are handled
        // together in one executeBindings.
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change arriving while views are
            // being bound sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeopleChannel peopleChannel = this.peopleChannel;
        java.lang.String peopleChannelPersonName = null;

        // Runs when peopleChannel changed (0x1) or on a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null peopleChannel the name stays null, and both the avatar and the name text
            // receive null.
            if(peopleChannel != null) {
                // read peopleChannel.personName
                peopleChannelPersonName = peopleChannel.getPersonName();
            }
        }
        // Same mask as above, so the views are written only when the name was just re-read. After
        // invalidateAll the mask is 0x2, and 0x2 & 0x3 = 2, so both views are bound even before
        // any channel is set.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.bindAvatar(this.avatar, peopleChannelPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, peopleChannelPersonName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial all-ones value before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full rebind re-runs every block, so earlier bits need not
            // be kept.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only id 34 is accepted; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (34 == variableId) {
            setPeopleChannel((PeopleChannel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivityAccountingChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which matches onFieldChange always
        // returning false. The array indices must line up with the base constructor's parameter
        // order; slot 1 becomes avatar.
        super(bindingComponent, root, 0, (MaterialButton) bindings[22], (MaterialButton) bindings[19],
                (CardView) bindings[6], (View) bindings[11], (ImageView) bindings[20], (ImageView) bindings[5],
                (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[4],
                (LinearLayout) bindings[17], (LinearLayout) bindings[7], (RecyclerView) bindings[16],
                (ShimmerFrameLayout) bindings[21], (ShimmerFrameLayout) bindings[18], (MaterialToolbar) bindings[3],
                (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[10], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[9],
                (ImageView) bindings[23], (MaterialButton) bindings[24]);
        // Clears the layout tags by which mapBindings located these views.
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so the first pass happens with every view assigned; with no channel yet, both
        // header views receive null.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
