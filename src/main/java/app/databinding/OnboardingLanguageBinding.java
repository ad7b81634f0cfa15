/*
 * Binds an onboarding layout that has a language list: it maps the layout's views into an 18-slot
 * array and hands them to OnboardingBaseBinding by position. It has no variables and no observed
 * fields, so its dirty flag only tracks whether the first, empty binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OnboardingLanguageBinding extends OnboardingBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null table means the layout sets up no included bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids here take slots 1 to 17, which the private constructor reads
        // back by index.
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.language_container, 1);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.guideline11, 2);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.guideline14, 3);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.guideline4, 4);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.textView7, 5);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.rv_language, 6);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.confirm_btn, 7);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.cl_on_boarding, 8);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.iv_three_dots_3, 9);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.iv_three_dots_2, 10);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.iv_three_dots_1, 11);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.iv_onboarding, 12);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_onboarding_title, 13);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_onboarding_summary, 14);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tv_onboarding_skip, 15);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.btn_onboarding_next_button, 16);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.guideline8, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingLanguageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one slot for the root plus the seventeen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private OnboardingLanguageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. The slots are reordered to match the
        // base constructor; for example slot 16, btn_onboarding_next_button, goes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // The root's tag is cleared, and setRootTag then marks the root as belonging to this
        // binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks 0x1 so a first pass runs; that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and writing it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
