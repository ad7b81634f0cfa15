/*
 * Abstract data-binding base for a recharge-plan list item that exposes eight view references and
 * static inflate helpers. Both inflate overloads go through ViewDataBinding.inflateInternal with
 * the item layout, so the returned object is the concrete binding that data binding registers for
 * that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class RechargePlanItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvRecommended;

    @NonNull
    public final android.widget.TextView tvChoose;

      @NonNull
    public final CardView cardView;

    /**
     * All eight views passed in are stored as public final fields under matching names.
     */
    protected RechargePlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView tvPlanName, TextView tvPrice, TextView tvValidity,
      LinearLayout layoutPlan, TextView tvBenefit, android.widget.TextView tvRecommended, android.widget.TextView tvChoose) {
    super(_bindingComponent, _root, _localFieldCount);
        this.tvRecommended = tvRecommended;
        this.tvChoose = tvChoose;
        this.cardView = cardView;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
    this.tvValidity = tvValidity;
    this.layoutPlan = layoutPlan;
    this.tvBenefit = tvBenefit;
  }

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final TextView tvBenefit;

  /**
   * Uses the process-wide default binding component, which DataBindingUtil returns.
   */
  @NonNull
  public static RechargePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // root view to a container, for example a RecyclerView item.
    return ViewDataBinding.<RechargePlanItemBinding>inflateInternal(inflater, R.layout.item_recyclerview_recharge_plan, null, false, component);
  }
}
