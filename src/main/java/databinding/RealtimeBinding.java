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
 * Binding base for activity_realtime.
 */
public abstract class RealtimeBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animSpeedLoading;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animStatusLoading;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardInAppDialog;

    @NonNull
    public final com.google.android.material.chip.Chip chipHelp;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.FrameLayout dimmer;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabUserLocation;

    @NonNull
    public final android.widget.RelativeLayout floatingView;

    @NonNull
    public final android.widget.TextView hyphen;

    @NonNull
    public final android.widget.TextView kmphTextview;

    @NonNull
    public final android.widget.RelativeLayout infoLayout;

    @NonNull
    public final android.widget.TextView lastSeenSinceText;

    @NonNull
    public final android.widget.TextView lastSeenTextview;

    @NonNull
    public final android.widget.RelativeLayout layoutInAppDialog;

    @NonNull
    public final android.widget.LinearLayout layoutVideoTile;

    @NonNull
    public final android.widget.RelativeLayout includeContainer;

    @NonNull
    public final android.widget.LinearLayout noInternetBanner;

    @NonNull
    public final app.databinding.LottieStatusBinding noInternetLayout;

    @NonNull
    public final android.widget.ProgressBar pbLoadUserLocation;

    @NonNull
    public final android.widget.RelativeLayout ptoAndStatus;

    @NonNull
    public final android.widget.LinearLayout bottomBarLayout;

    @NonNull
    public final android.widget.LinearLayout redAndGreenColor;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCrops;

    @NonNull
    public final android.widget.LinearLayout sceneRoot;

    @NonNull
    public final android.widget.TextView tvSpeedTitle;

    @NonNull
    public final android.widget.TextView speedEmptyTextview;

    @NonNull
    public final android.widget.TextView speedTextview;

    @NonNull
    public final android.widget.RelativeLayout statusColor;

    @NonNull
    public final android.widget.TextView tvStatusTitle;

    @NonNull
    public final android.widget.FrameLayout touchController;

    @NonNull
    public final android.widget.ImageView tractorStatusIcon;

    @NonNull
    public final android.widget.TextView tractorStatusTextview;

    protected RealtimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.airbnb.lottie.LottieAnimationView animSpeedLoading,
            com.airbnb.lottie.LottieAnimationView animStatusLoading,
            androidx.constraintlayout.widget.ConstraintLayout cardInAppDialog,
            com.google.android.material.chip.Chip chipHelp,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            android.widget.FrameLayout dimmer,
            com.google.android.material.floatingactionbutton.FloatingActionButton fabUserLocation,
            android.widget.RelativeLayout floatingView,
            android.widget.TextView hyphen,
            android.widget.TextView kmphTextview,
            android.widget.RelativeLayout infoLayout,
            android.widget.TextView lastSeenSinceText,
            android.widget.TextView lastSeenTextview,
            android.widget.RelativeLayout layoutInAppDialog,
            android.widget.LinearLayout layoutVideoTile,
            android.widget.RelativeLayout includeContainer,
            android.widget.LinearLayout noInternetBanner,
            app.databinding.LottieStatusBinding noInternetLayout,
            android.widget.ProgressBar pbLoadUserLocation,
            android.widget.RelativeLayout ptoAndStatus,
            android.widget.LinearLayout bottomBarLayout,
            android.widget.LinearLayout redAndGreenColor,
            androidx.recyclerview.widget.RecyclerView rvCrops,
            android.widget.LinearLayout sceneRoot,
            android.widget.TextView tvSpeedTitle,
            android.widget.TextView speedEmptyTextview,
            android.widget.TextView speedTextview,
            android.widget.RelativeLayout statusColor,
            android.widget.TextView tvStatusTitle,
            android.widget.FrameLayout touchController,
            android.widget.ImageView tractorStatusIcon,
            android.widget.TextView tractorStatusTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animSpeedLoading = animSpeedLoading;
        this.animStatusLoading = animStatusLoading;
        this.cardInAppDialog = cardInAppDialog;
        this.chipHelp = chipHelp;
        this.rootLayout = rootLayout;
        this.dimmer = dimmer;
        this.fabUserLocation = fabUserLocation;
        this.floatingView = floatingView;
        this.hyphen = hyphen;
        this.kmphTextview = kmphTextview;
        this.infoLayout = infoLayout;
        this.lastSeenSinceText = lastSeenSinceText;
        this.lastSeenTextview = lastSeenTextview;
        this.layoutInAppDialog = layoutInAppDialog;
        this.layoutVideoTile = layoutVideoTile;
        this.includeContainer = includeContainer;
        this.noInternetBanner = noInternetBanner;
        this.noInternetLayout = noInternetLayout;
        this.pbLoadUserLocation = pbLoadUserLocation;
        this.ptoAndStatus = ptoAndStatus;
        this.bottomBarLayout = bottomBarLayout;
        this.redAndGreenColor = redAndGreenColor;
        this.rvCrops = rvCrops;
        this.sceneRoot = sceneRoot;
        this.tvSpeedTitle = tvSpeedTitle;
        this.speedEmptyTextview = speedEmptyTextview;
        this.speedTextview = speedTextview;
        this.statusColor = statusColor;
        this.tvStatusTitle = tvStatusTitle;
        this.touchController = touchController;
        this.tractorStatusIcon = tractorStatusIcon;
        this.tractorStatusTextview = tractorStatusTextview;
    }

    @NonNull
    public static RealtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RealtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RealtimeBinding>inflateInternal(inflater, R.layout.activity_realtime, root, attachToRoot, component);
    }

    @NonNull
    public static RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RealtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RealtimeBinding>inflateInternal(inflater, R.layout.activity_realtime, null, false, component);
    }

    public static RealtimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RealtimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (RealtimeBinding)bind(component, view, R.layout.activity_realtime);
    }
}
