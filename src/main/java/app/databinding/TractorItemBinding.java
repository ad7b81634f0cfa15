/*
 * Binds a tractor list row, loading an image into tractorImage from a RentalTractor's make and
 * model and, when a Simha tractor is attached, that tractor's image URL. setTractor stores the
 * tractor, marks it dirty and schedules a rebind. executeBindings reads the fields and marks the
 * URL branch with the extra 0x4 or 0x8 bit. It then calls app.ui.BindingAdapters.bindTractorImage.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TractorItemBinding extends TractorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 2 to 7. Slot 0 is the root item layout and slot 1 the tractor
        // image, both with binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.guideline, 2);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tractor_details_layout, 3);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tractor_name, 4);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tractor_make_model, 5);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.end_guideline, 6);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.checked_done, 7);
    }

    public TractorItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TractorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the TractorBinding constructor's order: the Lottie view (slot 7), the
        // two guidelines (6, 2), the root (0), the details layout (3), the make/model text (5),
        // the image (1) and the name text (4).
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the two tagged views have binding tags to clear; the id-only views carry none.
        this.itemLayout.setTag(null);
        this.tractorImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and satisfies the 0x3 mask, so the image is re-bound
                // even before any tractor is set.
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
        // Only variable id 50 is accepted and routed to setTractor; other ids return false.
        if (50 == variableId) {
            setTractor((com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTractor(@Nullable com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor Tractor) {
        // Sets bit 0x1, notifies property 50 and schedules a rebind; the image is not touched
        // until executeBindings runs.
        this.tractor = Tractor;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor tractor = this.tractor;
        java.lang.String tractorImgUrl = null;
        com.caltalio.krishe.rental.models.Tractor tractorIsSimha = null;
        boolean isSimha = false;
        java.lang.String tractorModel = null;
        java.lang.String tractorMake = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null tractor leaves make, model and the Simha tractor all null.
                // bindTractorImage is still called, with two nulls and an empty URL.
                if (tractor != null) {
                    // read tractor.getSimha_tractor()
                    tractorIsSimha = tractor.getSimha_tractor();
                    // read tractor.getModel()
                    tractorModel = tractor.getModel();
                    // read tractor.getMake()
                    tractorMake = tractor.getMake();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(tractorIsSimha!= null) {
                        // a simha tractor is attached
                        isSimha = true;
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        // Records the branch in the local copy only, 0x8 when a Simha tractor is
                        // present and 0x4 when not; mDirtyFlags itself is not changed.
                        if(isSimha) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                }
        }
        // The URL is read only in the 0x8 branch, and the inner null check still guards the getter
        // call.
        if ((dirtyFlags & 0x8L) != 0) {


                if (tractorIsSimha != null) {
                    // read tractor.getSimha_tractor().getTractor_img_url()
                    tractorImgUrl = tractorIsSimha.getTractor_img_url();
                }
        }
        java.lang.String tractorImgUrl1 = null;
        // Worked cases: a tractor whose Simha tractor has a URL passes that URL on; a tractor
        // without one passes "", and so does a null tractor.
        if ((dirtyFlags & 0x3L) != 0) {

                // image url of the simha tractor, else empty
                tractorImgUrl1 = (isSimha) ? tractorImgUrl : "";
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass with bit 0x1 or 0x2, passing make, model and the chosen URL; how
            // they become an image is left to the adapter.
            app.ui.BindingAdapters.bindTractorImage(this.tractorImage, tractorMake, tractorModel, tractorImgUrl1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tractor
        flag 1 (0x2L): null
        flag 2 (0x4L): tractor.getSimha_tractor() == null
        flag 3 (0x8L): tractor.getSimha_tractor() != null
    flag mapping end*/
}
