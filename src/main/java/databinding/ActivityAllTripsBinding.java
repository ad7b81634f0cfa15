package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

/**
 * Binding base for activity_all_trips.
 */
public abstract class ActivityAllTripsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final app.databinding.AmountBinding layoutAmount;

    @NonNull
    public final android.widget.ImageView taggedToggleBtn;

    @NonNull
    public final android.widget.ImageView untaggedToggleBtn;

    @NonNull
    public final android.widget.LinearLayout llMeasureArea;

    @NonNull
    public final android.widget.LinearLayout llTagged;

    @NonNull
    public final android.widget.LinearLayout llUntagged;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final app.databinding.CaptionTextBinding taggedEmptyLayout;

    @NonNull
    public final app.databinding.CaptionTextBinding untaggedEmptyLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton selectDateBtn;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tagedRv;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView taggedHeader;

    @NonNull
    public final android.widget.TextView tvMarquee;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView untagedRv;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView untaggedHeader;

    protected ActivityAllTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.chip.ChipGroup chipGroup,
            com.google.android.material.appbar.MaterialToolbar toolbar,
            app.databinding.AmountBinding layoutAmount,
            android.widget.ImageView taggedToggleBtn,
            android.widget.ImageView untaggedToggleBtn,
            android.widget.LinearLayout llMeasureArea,
            android.widget.LinearLayout llTagged,
            android.widget.LinearLayout llUntagged,
            androidx.core.widget.NestedScrollView scrollView,
            app.databinding.CaptionTextBinding taggedEmptyLayout,
            app.databinding.CaptionTextBinding untaggedEmptyLayout,
            androidx.appcompat.widget.AppCompatButton selectDateBtn,
            androidx.recyclerview.widget.RecyclerView tagedRv,
            com.google.android.material.textview.MaterialTextView taggedHeader,
            android.widget.TextView tvMarquee,
            android.widget.TextView tvTitle,
            androidx.recyclerview.widget.RecyclerView untagedRv,
            com.google.android.material.textview.MaterialTextView untaggedHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.toolbar = toolbar;
        this.layoutAmount = layoutAmount;
        this.taggedToggleBtn = taggedToggleBtn;
        this.untaggedToggleBtn = untaggedToggleBtn;
        this.llMeasureArea = llMeasureArea;
        this.llTagged = llTagged;
        this.llUntagged = llUntagged;
        this.scrollView = scrollView;
        this.taggedEmptyLayout = taggedEmptyLayout;
        this.untaggedEmptyLayout = untaggedEmptyLayout;
        this.selectDateBtn = selectDateBtn;
        this.tagedRv = tagedRv;
        this.taggedHeader = taggedHeader;
        this.tvMarquee = tvMarquee;
        this.tvTitle = tvTitle;
        this.untagedRv = untagedRv;
        this.untaggedHeader = untaggedHeader;
    }

    @NonNull
    public static ActivityAllTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAllTripsBinding>inflateInternal(inflater, R.layout.activity_all_trips, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAllTripsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAllTripsBinding>inflateInternal(inflater, R.layout.activity_all_trips, null, false, component);
    }

    public static ActivityAllTripsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAllTripsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAllTripsBinding)bind(component, view, R.layout.activity_all_trips);
    }
}
