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
 * Binding for layout_engine_and_device: the views are resolved by id, the layout has no binding expressions.
 */
public class LayoutEngineAndDeviceBindingImpl extends app.databinding.EngineAndDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_main, 1);
        sViewsWithIds.put(R.id.device_status_indicator, 2);
        sViewsWithIds.put(R.id.fuel_gauge, 3);
        sViewsWithIds.put(R.id.fuel_gauge_layout, 4);
        sViewsWithIds.put(R.id.fuel_label, 5);
        sViewsWithIds.put(R.id.fuel_level, 6);
        sViewsWithIds.put(R.id.fuel_percent, 7);
        sViewsWithIds.put(R.id.fuel_progress, 8);
        sViewsWithIds.put(R.id.fuel_unit, 9);
        sViewsWithIds.put(R.id.iv_4g_tag, 10);
        sViewsWithIds.put(R.id.offline_image, 11);
        sViewsWithIds.put(R.id.status_text, 12);
        sViewsWithIds.put(R.id.tractor_status_icon, 13);
        sViewsWithIds.put(R.id.tv_area, 14);
        sViewsWithIds.put(R.id.tv_area_unit, 15);
        sViewsWithIds.put(R.id.tv_area_value, 16);
        sViewsWithIds.put(R.id.tv_device_status, 17);
        sViewsWithIds.put(R.id.tv_distance, 18);
        sViewsWithIds.put(R.id.tv_distance_value, 19);
        sViewsWithIds.put(R.id.tv_duration_unit, 20);
        sViewsWithIds.put(R.id.tv_duration_value, 21);
        sViewsWithIds.put(R.id.tv_engine_status, 22);
        sViewsWithIds.put(R.id.tv_engine_status_detail, 23);
        sViewsWithIds.put(R.id.tv_fuel_level, 24);
        sViewsWithIds.put(R.id.tv_work_time, 25);
        sViewsWithIds.put(R.id.tv_work_time_unit, 26);
        sViewsWithIds.put(R.id.view_engine_status_border, 27);
        sViewsWithIds.put(R.id.view_engine_status_indicator, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutEngineAndDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private LayoutEngineAndDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.caltalio.krishe.rental.customviews.CustomNeedleView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        variableSet = false;
        return variableSet;
    }

    public void setIsEngineOn(@Nullable java.lang.Boolean isEngineOn) {
        this.isEngineOn = isEngineOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
