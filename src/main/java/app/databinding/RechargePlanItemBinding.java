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
 * Binding base for item_recyclerview_recharge_plan. One recharge plan row.
 */
public abstract class RechargePlanItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final android.widget.TextView tvPlanName;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvValidity;

    @NonNull
    public final android.widget.LinearLayout layoutPlan;

    @NonNull
    public final android.widget.TextView tvBenefit;

    @NonNull
    public final android.widget.TextView tvRecommended;

    @NonNull
    public final android.widget.TextView tvChoose;

    protected RechargePlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.cardview.widget.CardView cardView,
            android.widget.TextView tvPlanName,
            android.widget.TextView tvPrice,
            android.widget.TextView tvValidity,
            android.widget.LinearLayout layoutPlan,
            android.widget.TextView tvBenefit,
            android.widget.TextView tvRecommended,
            android.widget.TextView tvChoose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.tvPlanName = tvPlanName;
        this.tvPrice = tvPrice;
        this.tvValidity = tvValidity;
        this.layoutPlan = layoutPlan;
        this.tvBenefit = tvBenefit;
        this.tvRecommended = tvRecommended;
        this.tvChoose = tvChoose;
    }

    @NonNull
    public static RechargePlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RechargePlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RechargePlanItemBinding>inflateInternal(inflater, R.layout.item_recyclerview_recharge_plan, root, attachToRoot, component);
    }

    @NonNull
    public static RechargePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RechargePlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RechargePlanItemBinding>inflateInternal(inflater, R.layout.item_recyclerview_recharge_plan, null, false, component);
    }

    public static RechargePlanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RechargePlanItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RechargePlanItemBinding)bind(component, view, R.layout.item_recyclerview_recharge_plan);
    }
}
