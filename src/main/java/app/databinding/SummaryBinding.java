/*
 * Abstract data-binding base for a summary card with two bindable String variables, title and
 * count, and three view references. A concrete subclass implements both setters, and the getters
 * return the last stored value or null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    /**
     * Bindable backing field for count; written only through the subclass's setCount.
     */
    @Bindable
    protected java.lang.String count;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier amountSummarizeLine, ConstraintLayout container,
      ConstraintLayout summarizeCardContainer, ImageView summarizeIcon, ImageView summarizeIcon1,
      ImageView summarizeIcon2, ImageView summarizeIcon3, TextView summarizeSubtitle,
      TextView summarizeTitle, TextView tvPrefix, TextView tvTitlePrefix,
      TextView tvTitleSuffix, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only three of the thirteen views passed in become fields.
    this.container = container;
    // countView is the summarizeCardContainer argument and emptyLabel is summarizeTitle, so names
    // differ from the parameters.
    this.countView = summarizeCardContainer;
    this.emptyLabel = summarizeTitle;
  }

  /**
   * Null until the subclass's setTitle stores a value.
   */
  @Bindable
  protected String title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout countView;

  @NonNull
  public final TextView emptyLabel;

  /**
   * Implemented by the concrete binding, which writes the field read by getTitle.
   */
  public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setCount(@Nullable java.lang.String count);

    @Nullable
    public java.lang.String getCount() {
        return count;
    }
}
