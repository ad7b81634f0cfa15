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
 * Binding for include_no_alert_over_speeding: the views are resolved by id; the speed limit (title, bit 0x1) and the
 * top speed (count, bit 0x2) are bound in km/h, 0x4 is a full rebind.
 */
public class IncludeNoAlertOverSpeedingBindingImpl extends app.databinding.SummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_summarize_line, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.summarize_card_container, 3);
        sViewsWithIds.put(R.id.summarize_icon, 4);
        sViewsWithIds.put(R.id.summarize_icon1, 5);
        sViewsWithIds.put(R.id.summarize_icon2, 6);
        sViewsWithIds.put(R.id.summarize_icon3, 7);
        sViewsWithIds.put(R.id.summarize_subtitle, 8);
        sViewsWithIds.put(R.id.summarize_title, 9);
        sViewsWithIds.put(R.id.tv_prefix, 10);
        sViewsWithIds.put(R.id.tv_title_prefix, 11);
        sViewsWithIds.put(R.id.tv_title_suffix, 12);
        sViewsWithIds.put(R.id.view_divider, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView10;

    public IncludeNoAlertOverSpeedingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private IncludeNoAlertOverSpeedingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView10 = (android.widget.TextView) bindings[10];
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setCount(@Nullable java.lang.String count) {
        this.count = count;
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
        java.lang.String title = this.title;
        java.lang.String count = this.count;
        java.lang.String stringOverSpeedValueTitle = null;
        java.lang.String stringOverSpeedValueCount = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // title != null ? @string/over_speed_value(title) : null
                stringOverSpeedValueTitle = (title != null) ? mboundView8.getResources().getString(R.string.over_speed_value, title) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // count != null ? @string/over_speed_value(count) : null
                stringOverSpeedValueCount = (count != null) ? mboundView10.getResources().getString(R.string.over_speed_value, count) : null;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringOverSpeedValueTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringOverSpeedValueCount);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): count
        flag 2 (0x4L): null
    flag mapping end*/
}
