/*
 * Binds a dialog layout to one nullable Integer, questionCode, and otherwise only hands its views
 * to the base class. The public constructor maps the inflated tree into a 24-slot array, and the
 * private one casts those slots to view types and then calls invalidateAll. setQuestionCode and
 * invalidateAll set a dirty bit and request a rebind. executeBindings later takes and clears the
 * bits under the lock, then sets two containers' visibility and the unit text from that one value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

import app.ui.BindingAdapters;

public class AddWorkDialogBinding extends AddWorkDialogBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 23 hold views known only by id; slots 0 to 3 are not listed here, and
        // mapBindings fills them from the layout's own binding tags.
        sViewsWithIds.put(R.id.iv_close_dialog, 4);
        sViewsWithIds.put(R.id.ll_date_container, 5);
        sViewsWithIds.put(R.id.input_date, 6);
        sViewsWithIds.put(R.id.etDate, 7);
        sViewsWithIds.put(R.id.tv_distance, 8);
        sViewsWithIds.put(R.id.tv_area, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.input_start_time, 11);
        sViewsWithIds.put(R.id.et_start_time, 12);
        sViewsWithIds.put(R.id.input_end_time, 13);
        sViewsWithIds.put(R.id.et_end_time, 14);
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.input_hours, 16);
        sViewsWithIds.put(R.id.etHours, 17);
        sViewsWithIds.put(R.id.ll_area_container, 18);
        sViewsWithIds.put(R.id.input_work_area, 19);
        sViewsWithIds.put(R.id.et_work_area, 20);
        sViewsWithIds.put(R.id.input_area_unit, 21);
        sViewsWithIds.put(R.id.et_area_unit, 22);
        sViewsWithIds.put(R.id.btn_submit, 23);
    }

    /**
     * Starts with every bit set, so a rebind before any setter still refreshes everything; the
     * constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AddWorkDialogBinding(
            @Nullable DataBindingComponent component,
            @NonNull View root
    ) {
        // 24 is the slot count: indices 0 to 23, matching the highest id slot, 23, above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 24, sIncludes, sViewsWithIds));
    }

    private AddWorkDialogBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        super(
                component,
                root,
                0,
                (MaterialButton) bindings[23],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[15],
                (AutoCompleteTextView) bindings[22],
                (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[14],
                (TextInputEditText) bindings[17],
                (TextInputEditText) bindings[12],
                (TextInputEditText) bindings[20],
                (TextInputLayout) bindings[21],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[13],
                (TextInputLayout) bindings[16],
                (TextInputLayout) bindings[11],
                (TextInputLayout) bindings[19],
                (ImageView) bindings[4],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[1]
        );
        // The four views that carry bound values have their binding tags cleared once found, and
        // setRootTag ties the root back to this binding.
        rootLayout.setTag(null);
        workAreaContainer.setTag(null);
        hoursContainer.setTag(null);
        unitText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the unit-dependent views are set even if
        // setQuestionCode is never called.
        invalidateAll();
    }

    /**
     * Reachable through setVariable with id 53, but the value is stored nowhere.
     */
    public void setView(@Nullable View value) {
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int propertyId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer unitTypeValue = questionCode;
        int unitTypeInt = 0;
        boolean unitTypeInt103 = false;
        boolean unitTypeInt101 = false;
        int unitTypeInt103Visibility = 0;
        int unitTypeInt101Visibility = 0;

        // 0x1 is set by setQuestionCode and 0x4 by invalidateAll; either one recomputes all three
        // unit-dependent views.
        if ((dirtyFlags & 0x5L) != 0) {
            // read safeUnbox(questionCode)
            unitTypeInt = ViewDataBinding.safeUnbox(unitTypeValue);
            // safeUnbox turns a null questionCode into 0, which matches neither 103 nor 101, so
            // both containers end up GONE. Example: 103 makes workAreaContainer VISIBLE and
            // hoursContainer GONE, and 101 gives the reverse.
            unitTypeInt103 = unitTypeInt == 103;
            unitTypeInt101 = unitTypeInt == 101;

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= unitTypeInt103 ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= unitTypeInt101 ? 0x40L : 0x20L;
            }
            // read questionCode == 103 ? View.VISIBLE : View.GONE
            unitTypeInt103Visibility = unitTypeInt103 ? View.VISIBLE : View.GONE;
            // read questionCode == 101 ? View.VISIBLE : View.GONE
            unitTypeInt101Visibility = unitTypeInt101 ? View.VISIBLE : View.GONE;
        }
        // The same 0x5 test guards the writes, so the default zeros are never pushed to views when
        // nothing changed; bindQuestionNumber receives the unboxed code, which is 0 for null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.workAreaContainer.setVisibility(unitTypeInt103Visibility);
            this.hoursContainer.setVisibility(unitTypeInt101Visibility);
            BindingAdapters.bindQuestionNumber(this.unitText, unitTypeInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 35 routes to setQuestionCode and 53 to setView; any other id returns false.
        if (35 == variableId) {
            setQuestionCode((java.lang.Integer) variable);
        } else if (53 == variableId) {
            setView((View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestionCode(@Nullable Integer questionCode) {
        // Stores the value first, then sets bit 0x1 under the lock, notifies property 35 and asks
        // for a rebind; several calls before the rebind collapse into one executeBindings pass.
        this.questionCode = questionCode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x4 instead of OR-ing; because 0x4 lies inside the
            // 0x5 mask, every bound view is still refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
