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
 * Binding base for activity_geofence_alerts.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerAlerts;

    @NonNull
    public final app.databinding.ContactIncludeBinding containerNoAlerts;

    @NonNull
    public final androidx.cardview.widget.CardView cvAddLocation1;

    @NonNull
    public final androidx.cardview.widget.CardView cvAddLocation2;

    @NonNull
    public final androidx.cardview.widget.CardView cvGeofence1;

    @NonNull
    public final androidx.cardview.widget.CardView cvGeofence2;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupGeofence1Set;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupGeofence2Set;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guide;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icAdd1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icAdd2;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLocation1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLocation2;

    @NonNull
    public final android.widget.ProgressBar progressbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchFirst;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSecond;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFirst;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSecond;

    @NonNull
    public final android.widget.TextView textThird;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFourth;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFifth;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSetGeofence1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSetGeofence2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSetGeofenceDesc1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSetGeofenceDesc2;

    @NonNull
    public final android.widget.TextView tvSettings;

    @NonNull
    public final android.widget.TextView tvToday;

    @NonNull
    public final android.view.View vHorizontalLine;

    @Bindable
    protected Integer selectedIndex;

    protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout containerAlerts,
            app.databinding.ContactIncludeBinding containerNoAlerts,
            androidx.cardview.widget.CardView cvAddLocation1,
            androidx.cardview.widget.CardView cvAddLocation2,
            androidx.cardview.widget.CardView cvGeofence1,
            androidx.cardview.widget.CardView cvGeofence2,
            androidx.constraintlayout.widget.Group groupGeofence1Set,
            androidx.constraintlayout.widget.Group groupGeofence2Set,
            androidx.constraintlayout.widget.Guideline guide,
            androidx.appcompat.widget.AppCompatImageView icAdd1,
            androidx.appcompat.widget.AppCompatImageView icAdd2,
            com.google.android.material.imageview.ShapeableImageView ivIcon,
            androidx.appcompat.widget.AppCompatImageView ivLocation1,
            androidx.appcompat.widget.AppCompatImageView ivLocation2,
            android.widget.ProgressBar progressbar,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.appcompat.widget.SwitchCompat switchFirst,
            androidx.appcompat.widget.SwitchCompat switchSecond,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.appcompat.widget.AppCompatTextView textFirst,
            androidx.appcompat.widget.AppCompatTextView textSecond,
            android.widget.TextView textThird,
            androidx.appcompat.widget.AppCompatTextView textFourth,
            androidx.appcompat.widget.AppCompatTextView textFifth,
            androidx.appcompat.widget.AppCompatTextView tvSetGeofence1,
            androidx.appcompat.widget.AppCompatTextView tvSetGeofence2,
            androidx.appcompat.widget.AppCompatTextView tvSetGeofenceDesc1,
            androidx.appcompat.widget.AppCompatTextView tvSetGeofenceDesc2,
            android.widget.TextView tvSettings,
            android.widget.TextView tvToday,
            android.view.View vHorizontalLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerAlerts = containerAlerts;
        this.containerNoAlerts = containerNoAlerts;
        this.cvAddLocation1 = cvAddLocation1;
        this.cvAddLocation2 = cvAddLocation2;
        this.cvGeofence1 = cvGeofence1;
        this.cvGeofence2 = cvGeofence2;
        this.groupGeofence1Set = groupGeofence1Set;
        this.groupGeofence2Set = groupGeofence2Set;
        this.guide = guide;
        this.icAdd1 = icAdd1;
        this.icAdd2 = icAdd2;
        this.ivIcon = ivIcon;
        this.ivLocation1 = ivLocation1;
        this.ivLocation2 = ivLocation2;
        this.progressbar = progressbar;
        this.recyclerView = recyclerView;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.contentLayout = contentLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.tvSetGeofence1 = tvSetGeofence1;
        this.tvSetGeofence2 = tvSetGeofence2;
        this.tvSetGeofenceDesc1 = tvSetGeofenceDesc1;
        this.tvSetGeofenceDesc2 = tvSetGeofenceDesc2;
        this.tvSettings = tvSettings;
        this.tvToday = tvToday;
        this.vHorizontalLine = vHorizontalLine;
    }

    public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

    @NonNull
    public static HomeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeBaseBinding>inflateInternal(inflater, R.layout.activity_geofence_alerts, root, attachToRoot, component);
    }

    @NonNull
    public static HomeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeBaseBinding>inflateInternal(inflater, R.layout.activity_geofence_alerts, null, false, component);
    }

    public static HomeBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeBaseBinding)bind(component, view, R.layout.activity_geofence_alerts);
    }

    @Nullable
    public Integer getSelectedIndex() {
        return selectedIndex;
    }
}
