/*
 * Abstract data-binding base that keeps three TextViews as tvFirst, tvSecond and tvThird, filled
 * from the first, second and third constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {
  protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAshuncation, TextView tvSecond, TextView tvChemicals) {
    // Only the local field count and root pass to the superclass. Each TextView argument is stored
    // under the positional field name.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvAshuncation;
    this.tvSecond = tvSecond;
    this.tvThird = tvChemicals;
  }

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;
}
