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
 * Binding base for activity_curfew_alerts.
 */
public abstract class DashboardActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerAlerts;

    @NonNull
    public final app.databinding.ImageTextBinding containerNoAlerts;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.RelativeLayout cvSettings;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivIcon;

    @NonNull
    public final android.widget.LinearLayout llCurfewAlertTime;

    @NonNull
    public final android.widget.LinearLayout layoutMiddle;

    @NonNull
    public final android.widget.LinearLayout layoutBottom;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;

    @NonNull
    public final android.widget.ProgressBar progressbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchToggle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout includeContainer;

    @NonNull
    public final android.widget.TextView textSubtitle;

    @NonNull
    public final android.widget.TextView tvTotalAlerts;

    @NonNull
    public final android.widget.TextView tvReceiveTitle;

    @NonNull
    public final android.widget.TextView tvReciveDesc;

    @NonNull
    public final android.widget.TextView tvSettings;

    @NonNull
    public final android.widget.TextView textTime;

    @NonNull
    public final android.widget.TextView tvToday;

    @NonNull
    public final android.widget.TextView textFooter;

    @NonNull
    public final android.view.View vBottomHorizontalLine;

    @NonNull
    public final android.view.View vHorizontalLine;

    @Bindable
    protected java.lang.Integer amount;

    protected DashboardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout containerAlerts,
            app.databinding.ImageTextBinding containerNoAlerts,
            com.google.android.material.appbar.MaterialToolbar toolbar,
            android.widget.RelativeLayout cvSettings,
            com.google.android.material.imageview.ShapeableImageView ivIcon,
            android.widget.LinearLayout llCurfewAlertTime,
            android.widget.LinearLayout layoutMiddle,
            android.widget.LinearLayout layoutBottom,
            androidx.core.widget.NestedScrollView nestedScrollView,
            android.widget.ProgressBar progressbar,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.appcompat.widget.SwitchCompat switchToggle,
            androidx.constraintlayout.widget.ConstraintLayout includeContainer,
            android.widget.TextView textSubtitle,
            android.widget.TextView tvTotalAlerts,
            android.widget.TextView tvReceiveTitle,
            android.widget.TextView tvReciveDesc,
            android.widget.TextView tvSettings,
            android.widget.TextView textTime,
            android.widget.TextView tvToday,
            android.widget.TextView textFooter,
            android.view.View vBottomHorizontalLine,
            android.view.View vHorizontalLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerAlerts = containerAlerts;
        this.containerNoAlerts = containerNoAlerts;
        this.toolbar = toolbar;
        this.cvSettings = cvSettings;
        this.ivIcon = ivIcon;
        this.llCurfewAlertTime = llCurfewAlertTime;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.nestedScrollView = nestedScrollView;
        this.progressbar = progressbar;
        this.recyclerView = recyclerView;
        this.switchToggle = switchToggle;
        this.includeContainer = includeContainer;
        this.textSubtitle = textSubtitle;
        this.tvTotalAlerts = tvTotalAlerts;
        this.tvReceiveTitle = tvReceiveTitle;
        this.tvReciveDesc = tvReciveDesc;
        this.tvSettings = tvSettings;
        this.textTime = textTime;
        this.tvToday = tvToday;
        this.textFooter = textFooter;
        this.vBottomHorizontalLine = vBottomHorizontalLine;
        this.vHorizontalLine = vHorizontalLine;
    }

    public abstract void setAmount(@Nullable java.lang.Integer amount);

    @NonNull
    public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DashboardActivityBinding>inflateInternal(inflater, R.layout.activity_curfew_alerts, root, attachToRoot, component);
    }

    @NonNull
    public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DashboardActivityBinding>inflateInternal(inflater, R.layout.activity_curfew_alerts, null, false, component);
    }

    public static DashboardActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (DashboardActivityBinding)bind(component, view, R.layout.activity_curfew_alerts);
    }

    @Nullable
    public java.lang.Integer getAmount() {
        return amount;
    }
}
