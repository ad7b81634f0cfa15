/*
 * Abstract binding for a label-and-value row that exposes the value text view and a bindable label
 * string for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  /**
   * This is the String variable, distinct from the TextView constructor argument that is also
   * named label.
   */
  @Bindable
  protected String label;

  protected SimpleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cLtInfo, Guideline guide, ImageView icon, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = value;
  }
}
