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
 * Binding base for layout_engine_and_device.
 */
public abstract class EngineAndDeviceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardMain;

    @NonNull
    public final android.widget.ImageView deviceStatusIndicator;

    @NonNull
    public final com.caltalio.krishe.rental.customviews.CustomNeedleView fuelGauge;

    @NonNull
    public final android.widget.FrameLayout fuelGaugeLayout;

    @NonNull
    public final android.widget.TextView fuelLabel;

    @NonNull
    public final android.widget.TextView fuelLevel;

    @NonNull
    public final android.widget.TextView fuelPercent;

    @NonNull
    public final android.widget.ProgressBar fuelProgress;

    @NonNull
    public final android.widget.TextView fuelUnit;

    @NonNull
    public final android.widget.ImageView iv4gTag;

    @NonNull
    public final android.widget.ImageView offlineImage;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.ImageView tractorStatusIcon;

    @NonNull
    public final android.widget.TextView tvArea;

    @NonNull
    public final android.widget.TextView tvAreaUnit;

    @NonNull
    public final android.widget.TextView tvAreaValue;

    @NonNull
    public final android.widget.TextView tvDeviceStatus;

    @NonNull
    public final android.widget.TextView tvDistance;

    @NonNull
    public final android.widget.TextView tvDistanceValue;

    @NonNull
    public final android.widget.TextView tvDurationUnit;

    @NonNull
    public final android.widget.TextView tvDurationValue;

    @NonNull
    public final android.widget.TextView tvEngineStatus;

    @NonNull
    public final android.widget.TextView tvEngineStatusDetail;

    @NonNull
    public final android.widget.TextView tvFuelLevel;

    @NonNull
    public final android.widget.TextView tvWorkTime;

    @NonNull
    public final android.widget.TextView tvWorkTimeUnit;

    @NonNull
    public final android.view.View viewEngineStatusBorder;

    @NonNull
    public final android.view.View viewEngineStatusIndicator;

    @Bindable
    protected java.lang.Boolean isEngineOn;

    protected EngineAndDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.cardview.widget.CardView cardMain,
            android.widget.ImageView deviceStatusIndicator,
            com.caltalio.krishe.rental.customviews.CustomNeedleView fuelGauge,
            android.widget.FrameLayout fuelGaugeLayout,
            android.widget.TextView fuelLabel,
            android.widget.TextView fuelLevel,
            android.widget.TextView fuelPercent,
            android.widget.ProgressBar fuelProgress,
            android.widget.TextView fuelUnit,
            android.widget.ImageView iv4gTag,
            android.widget.ImageView offlineImage,
            android.widget.TextView statusText,
            android.widget.ImageView tractorStatusIcon,
            android.widget.TextView tvArea,
            android.widget.TextView tvAreaUnit,
            android.widget.TextView tvAreaValue,
            android.widget.TextView tvDeviceStatus,
            android.widget.TextView tvDistance,
            android.widget.TextView tvDistanceValue,
            android.widget.TextView tvDurationUnit,
            android.widget.TextView tvDurationValue,
            android.widget.TextView tvEngineStatus,
            android.widget.TextView tvEngineStatusDetail,
            android.widget.TextView tvFuelLevel,
            android.widget.TextView tvWorkTime,
            android.widget.TextView tvWorkTimeUnit,
            android.view.View viewEngineStatusBorder,
            android.view.View viewEngineStatusIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardMain = cardMain;
        this.deviceStatusIndicator = deviceStatusIndicator;
        this.fuelGauge = fuelGauge;
        this.fuelGaugeLayout = fuelGaugeLayout;
        this.fuelLabel = fuelLabel;
        this.fuelLevel = fuelLevel;
        this.fuelPercent = fuelPercent;
        this.fuelProgress = fuelProgress;
        this.fuelUnit = fuelUnit;
        this.iv4gTag = iv4gTag;
        this.offlineImage = offlineImage;
        this.statusText = statusText;
        this.tractorStatusIcon = tractorStatusIcon;
        this.tvArea = tvArea;
        this.tvAreaUnit = tvAreaUnit;
        this.tvAreaValue = tvAreaValue;
        this.tvDeviceStatus = tvDeviceStatus;
        this.tvDistance = tvDistance;
        this.tvDistanceValue = tvDistanceValue;
        this.tvDurationUnit = tvDurationUnit;
        this.tvDurationValue = tvDurationValue;
        this.tvEngineStatus = tvEngineStatus;
        this.tvEngineStatusDetail = tvEngineStatusDetail;
        this.tvFuelLevel = tvFuelLevel;
        this.tvWorkTime = tvWorkTime;
        this.tvWorkTimeUnit = tvWorkTimeUnit;
        this.viewEngineStatusBorder = viewEngineStatusBorder;
        this.viewEngineStatusIndicator = viewEngineStatusIndicator;
    }

    public abstract void setIsEngineOn(@Nullable java.lang.Boolean isEngineOn);

    @Nullable
    public java.lang.Boolean getIsEngineOn() {
        return isEngineOn;
    }

    @NonNull
    public static EngineAndDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EngineAndDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EngineAndDeviceBinding>inflateInternal(inflater, R.layout.layout_engine_and_device, root, attachToRoot, component);
    }

    @NonNull
    public static EngineAndDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EngineAndDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EngineAndDeviceBinding>inflateInternal(inflater, R.layout.layout_engine_and_device, null, false, component);
    }

    public static EngineAndDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EngineAndDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        return (EngineAndDeviceBinding)bind(component, view, R.layout.layout_engine_and_device);
    }
}
