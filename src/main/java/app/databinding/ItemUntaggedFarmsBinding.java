/*
 * Binds one untagged-farm card to a TagUnTagTripsInfo item. setItem, or setVariable with id 22,
 * stores the item, sets a dirty bit and requests a rebind. executeBindings then reads the area,
 * patch time, patch name, display date and 12-hour time from the item and writes them into four
 * text views. Two values go through app.ui.BindingAdapters and two through
 * TextViewBindingAdapter.setText. The item is the only input, so no observable field is watched.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.krishe.rentalpartner.R;

public class ItemUntaggedFarmsBinding extends TripItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve views have ids but no expressions and are placed at slots 5 to 16. Slots 0 to 4
        // hold the card and the four text views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 5);
        sViewsWithIds.put(R.id.iv_banner, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.buttonWrap, 8);
        sViewsWithIds.put(R.id.tv_edit, 9);
        sViewsWithIds.put(R.id.tv_review, 10);
        sViewsWithIds.put(R.id.linearLayout3, 11);
        sViewsWithIds.put(R.id.bg_update_status, 12);
        sViewsWithIds.put(R.id.iv_action_icon, 13);
        sViewsWithIds.put(R.id.tv_action_name, 14);
        sViewsWithIds.put(R.id.gl_v_sixty_five, 15);
        sViewsWithIds.put(R.id.tag_farm_btn, 16);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemUntaggedFarmsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot in sViewsWithIds, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemUntaggedFarmsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the superclass by position only, and many share a type, so the order of
        // these slot casts must match the TripItemBinding parameter list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // farmName, statusText, tvAddress and tvFarmer are superclass fields set by the call
        // above, so their tags can only be cleared after it.
        this.farmName.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.tvAddress.setTag(null);
        this.tvFarmer.setTag(null);
        setRootTag(root);
        // Starts a first bind, so the card shows default values before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so it forces all four text views to be rewritten.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id that notifyPropertyChanged reports for item. Any other id returns false,
        // so the caller knows the variable was not accepted.
        if (22 == variableId) {
            setItem((com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo tagInfo) {
        this.mItem = tagInfo;
        synchronized(this) {
            // Bit 0x1 also lies inside mask 0x3. The item has a single bit because all four views
            // depend on it together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Reading and resetting under the lock means a setItem during this pass leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        long patchTime = 0;
        java.lang.String displayDate = null;
        double farmArea = 0;
        com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo tagInfo = mItem;
        java.lang.String patchName = null;
        java.lang.String str_Comma_get12HourTime = null;
        java.lang.String time = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: the area and patch time stay 0,
                // and the three strings stay null.
                if (tagInfo != null) {
                    // read tagInfo.area
                    farmArea = tagInfo.getArea();
                    // read tagInfo.12HourTime
                    time = tagInfo.get12HourTime();
                    // read tagInfo.patchName
                    patchName = tagInfo.getPatchName();
                    // read tagInfo.displayDate
                    displayDate = tagInfo.getDisplayDate();
                    // read tagInfo.patchTime
                    patchTime = tagInfo.getPatchTime();
                }


                // read (displayDate) + (", ")
                str_Comma_get12HourTime = (displayDate) + (", ");
                // read ((displayDate) + (", ")) + (time)
                str_Comma_get12HourTime = str_Comma_get12HourTime + time;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // farmArea and patchTime are passed as raw numbers, and formatting them is left to the
            // BindingAdapters methods.
            app.ui.BindingAdapters.bindAreaText(this.farmName, farmArea);
            app.ui.BindingAdapters.bindTotalTime(this.statusText, patchTime);
            // tvAddress gets the display date, then a comma and a space, then the time. For
            // example, "Today" and "4:05 PM" give "Today, 4:05 PM". Java concatenation writes a
            // null part as the text null, so a null item gives "null, null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, str_Comma_get12HourTime);
            // tvFarmer shows patchName, which is null when the item is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFarmer, patchName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
