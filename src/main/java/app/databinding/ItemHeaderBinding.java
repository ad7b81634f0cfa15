/*
 * Gives typed access to a header section: a nested summary toolbar binding, an icon, a type
 * spinner, a RecyclerView of items, an enabled switch, and subtitle and footer texts. It also
 * carries two bindable values, count and title. Each has an abstract setter that the concrete
 * subclass implements and a getter that reads the protected field, so both getters report null
 * until their fields are assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  /**
   * Typed as the included layout's binding, so the toolbar's views are reached through its fields
   * rather than directly.
   */
  @NonNull
  public final SummaryBinding toolbar;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Boxed Integer, so null means unset. Unboxing getCount() without a check throws
   * NullPointerException.
   */
  @Bindable
  protected Integer count;

  @NonNull
  public final TextView footerText;

  /**
   * Bindable like count, so a layout expression can refer to it by name once the subclass applies
   * it.
   */
  @Bindable
  protected String title;

  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout headerLayout, SummaryBinding toolbar,
      ShapeableImageView ivIcon, AppCompatSpinner typeSpinner, RecyclerView itemsList,
      SwitchCompat enabledSwitch, ConstraintLayout contentLayout, TextView subtitleText,
      TextView hintText, TextView footerText, TextView emptyText, TextView errorText,
      View topDivider, View middleDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.ivIcon = ivIcon;
    this.typeSpinner = typeSpinner;
    this.itemsList = itemsList;
    this.enabledSwitch = enabledSwitch;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Abstract, like setTitle: how a new value reaches subtitleText, footerText or other views is
   * decided by the subclass.
   */
  public abstract void setCount(@Nullable Integer count);

  public abstract void setTitle(@Nullable String title);

    @Nullable
    public Integer getCount() {
        return count;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
