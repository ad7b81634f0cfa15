/*
 * Holds typed references to the views of an orders screen and three bindable variables: a view
 * model, an item adapter and a loading flag. A concrete subclass implements the setters, and the
 * getters here return whatever value was last stored in the protected fields. The constructor
 * receives every view of the layout in a fixed positional order but keeps only eight of them as
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.features.order.ui.OrderItemAdapter;
import com.caltalio.krishe.rental.features.order.ui.OrdersViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityOrdersBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView statusInput;

  @NonNull
  public final AutoCompleteTextView sortInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieStatusBinding noInternetLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  /**
   * These three fields stay null until a subclass setter stores a value, and each getter returns
   * the stored reference as is.
   */
  @Bindable
  protected OrdersViewModel viewModel;

  @Bindable
  protected OrderItemAdapter order;

    /**
     * loading is a boxed Boolean, so getLoading can return null as well as true or false, and
     * callers that unbox it must handle that case.
     */
    @Bindable
    protected Boolean loading;

  /**
   * Arguments are matched only by position. The guidelines, icons, labels, content and footer
   * layouts and both TextInputLayouts are accepted but not stored, so reordering parameters of the
   * same type would silently put the wrong view in a field.
   */
  protected ActivityOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView statusInput, AutoCompleteTextView sortInput, Button submitButton,
      ConstraintLayout rootLayout, Guideline leftGuideline, Guideline rightGuideline,
      ImageView icon1, ImageView icon2, ImageView icon3, LottieStatusBinding noInternetLayout,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, RecyclerView recyclerView,
      TextInputLayout statusLayout, TextInputLayout sortLayout, TextView label1, TextView label2,
      TextView label3, TextView titleText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusInput = statusInput;
    this.sortInput = sortInput;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.noInternetLayout = noInternetLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }

  /**
   * Each setter is left to a subclass, and null is allowed for all three variables.
   */
  public abstract void setViewModel(@Nullable OrdersViewModel viewModel);

  public abstract void setOrder(@Nullable OrderItemAdapter order);

  public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public OrdersViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public OrderItemAdapter getOrder() {
        return order;
    }

    @Nullable
    public Boolean getLoading() {
        return loading;
    }
}
