package app.databinding;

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
 * Binding base for item_untagged_farms.
 */
public abstract class TripItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bgUpdateStatus;

    @NonNull
    public final android.widget.LinearLayout buttonWrap;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline glVSixtyFive;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivActionIcon;

    @NonNull
    public final android.widget.ImageView ivBanner;

    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.LinearLayout linearLayout3;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView farmName;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView statusText;

    /**
     * The text of the update banner (bg_update_status: icon and text), the same view as tvActionName.
     */
    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvActionName;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.TextView tvEdit;

    @NonNull
    public final android.widget.TextView tvFarmer;

    @NonNull
    public final android.widget.TextView tvReview;

    @Bindable
    protected com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo mItem;

    protected TripItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout bgUpdateStatus,
            android.widget.LinearLayout buttonWrap,
            androidx.constraintlayout.widget.Guideline glVSixtyFive,
            androidx.appcompat.widget.AppCompatImageView ivActionIcon,
            android.widget.ImageView ivBanner,
            android.widget.ImageView ivArrow,
            android.widget.LinearLayout linearLayout3,
            com.google.android.material.textview.MaterialTextView farmName,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            com.google.android.material.button.MaterialButton button,
            com.google.android.material.textview.MaterialTextView statusText,
            android.widget.TextView tvActionName,
            android.widget.TextView tvAddress,
            android.widget.TextView tvEdit,
            android.widget.TextView tvFarmer,
            android.widget.TextView tvReview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgUpdateStatus = bgUpdateStatus;
        this.buttonWrap = buttonWrap;
        this.glVSixtyFive = glVSixtyFive;
        this.ivActionIcon = ivActionIcon;
        this.ivBanner = ivBanner;
        this.ivArrow = ivArrow;
        this.linearLayout3 = linearLayout3;
        this.farmName = farmName;
        this.constraintLayout = constraintLayout;
        this.button = button;
        this.statusText = statusText;
        this.tvStatus = tvActionName;
        this.tvActionName = tvActionName;
        this.tvAddress = tvAddress;
        this.tvEdit = tvEdit;
        this.tvFarmer = tvFarmer;
        this.tvReview = tvReview;
    }

    public abstract void setItem(@Nullable com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo item);

    @NonNull
    public static TripItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TripItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TripItemBinding>inflateInternal(inflater, R.layout.item_untagged_farms, root, attachToRoot, component);
    }

    @NonNull
    public static TripItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TripItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TripItemBinding>inflateInternal(inflater, R.layout.item_untagged_farms, null, false, component);
    }

    public static TripItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TripItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TripItemBinding)bind(component, view, R.layout.item_untagged_farms);
    }

    @Nullable
    public com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo getItem() {
        return mItem;
    }
}
