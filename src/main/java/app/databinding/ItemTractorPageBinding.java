/*
 * Binds one tractor page item. A RentalTractor variable drives the tractor image through
 * BindingAdapters.bindTractorImage, using the tractor's make, model and, when a linked Tractor
 * exists, that Tractor's image URL. The chip, a text view and two guidelines are only held as
 * references. setTractor sets bit 0x1 and invalidateAll sets 0x2. executeBindings recomputes the
 * image whenever either bit (mask 0x3) is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.ui.BindingAdapters;
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor;
import com.caltalio.krishe.rental.models.Tractor;
import com.google.android.material.chip.Chip;
import com.krishe.rentalpartner.R;

public class ItemTractorPageBinding extends TractorInfoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1, the image, has no id entry but is still read from the bindings array by the
        // private constructor.
        sViewsWithIds.put(R.id.tv_tractor_make_model, 2);
        sViewsWithIds.put(R.id.chip_upi_campaign, 3);
        sViewsWithIds.put(R.id.guideline17, 4);
        sViewsWithIds.put(R.id.guideline18, 5);
    }

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    private final ImageView tractorImage;

    public ItemTractorPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are the root, the image, the text view, the chip and two guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTractorPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Chip) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tractorImage = (ImageView) bindings[1];
        this.tractorImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 matches the id setTractor notifies with. Other ids return false, and a value that
        // is not a RentalTractor fails the cast.
        if (50 == variableId) {
            setTractor((RentalTractor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTractor(@Nullable RentalTractor Tractor) {
        this.mTractor = Tractor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared together, so a setTractor during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tractorImageUrl = null;
        RentalTractor tractor = this.mTractor;
        java.lang.String tractorMake = null;
        java.lang.String tractorModel = null;
        boolean hasSimhaTractor = false;
        Tractor tractorSimha_tractor = null;
        java.lang.String tractorSimha_tractorTractor_img_url = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null tractor leaves make, model and the linked tractor null. The adapter is still
            // called, with null make and model.
            if (tractor != null) {
                tractorSimha_tractor = tractor.getSimha_tractor();
                tractorModel = tractor.getModel();
                tractorMake = tractor.getMake();
            }
            // Branch bits: 0x8 when a linked Tractor exists, 0x4 when it does not. The URL is
            // fetched only under 0x8.
            hasSimhaTractor = tractorSimha_tractor != null;
            if (hasSimhaTractor) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        // The null check repeats hasSimhaTractor, so getTractor_img_url is only called on a
        // non-null Tractor.
        if ((dirtyFlags & 0x8L) != 0 && tractorSimha_tractor != null) {
            tractorSimha_tractorTractor_img_url = tractorSimha_tractor.getTractor_img_url();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // without a linked tractor model the image url is empty
            tractorImageUrl = hasSimhaTractor ? tractorSimha_tractorTractor_img_url : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same 0x3 mask, so the image is rebound on every setTractor call even when
            // the values did not change.
            BindingAdapters.bindTractorImage(this.tractorImage, tractorMake, tractorModel, tractorImageUrl);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
