/*
 * Shows a HomeScreenTip by writing its title into the tip text view. A caller passes the tip
 * through setTip or setVariable with id 46; that marks bit 1 dirty and requests a rebind, and
 * executeBindings later reads the tip and sets the text. invalidateAll marks bit 2, and
 * executeBindings reacts when either of the two bits is set, so a full refresh and a tip change
 * both rewrite the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caltalio.krishe.rental.features.rental_home.data.vo.HomeScreenTip;
import com.krishe.rentalpartner.R;

public class HomeTipBinding extends TipsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot indexes for mapBindings; slot 0 is the root and slot 1 the tip text, which take no
        // entry here.
        viewIdMap.put(R.id.guide_1, 2);
        viewIdMap.put(R.id.guide_2, 3);
        viewIdMap.put(R.id.iv_tip, 4);
        viewIdMap.put(R.id.layout_content, 5);
        viewIdMap.put(R.id.iv_arrow, 6);
    }

    /**
     * All bits set at first, so the binding counts as pending until executeBindings runs once.
     */
    private long dirtyFlags = -1L;

    public HomeTipBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewIdMap));
    }

    /**
     * Stores the tip before marking it dirty, so a rebind that runs afterwards reads the new
     * value.
     */
    public void setTip(@Nullable HomeScreenTip tip) {
        this.mHomeTip = tip;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Id 46 is the same one setVariable matches, so observers of that property are told of the
        // change.
        this.notifyPropertyChanged(46);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setTip during the view update marks new
        // work rather than being lost.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HomeScreenTip currentTip = this.mHomeTip;
        String title = null;
        // Mask 3 covers bit 1 from setTip and bit 2 from invalidateAll. With a null tip the title
        // stays null and the text view is set to null.
        if ((flags & 3L) != 0L && currentTip != null) {
            title = currentTip.getTitle();
        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTip, title);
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
            // Replaces rather than ORs the flags, dropping the initial -1 so only bit 2 remains.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();

    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        // Any other id is left unhandled and returns false; a value that is not a HomeScreenTip
        // throws ClassCastException in the cast.
        if (46 == variableId) {
            this.setTip(((HomeScreenTip) value));
            handled = true;
        }

        return handled;
    }

    private HomeTipBinding(DataBindingComponent component, View root, Object[] views) {
        // Views are handed to the parent by slot: the guidelines at 2 and 3, the arrow image at 6,
        // the tip image at 4, the content layout at 5, the root at 0 and the text at 1.
        super(component, root, 0, ((Guideline) views[2]), ((Guideline) views[3]), ((AppCompatImageView) views[6]), ((AppCompatImageView) views[4]), ((ConstraintLayout) views[5]), ((ConstraintLayout) views[0]), ((TextView) views[1]));
        this.ivTip.setTag(null);
        this.tvTip.setTag(null);
        this.setRootTag(root);
        // Runs last so the first rebind sees every view reference already in place.
        this.invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
