/*
 * Types a layout with two icons and two text views, tvType and tvValue, but keeps none, so only
 * the root and ViewDataBinding members are reachable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageTextBinding extends ViewDataBinding {
  protected TwoImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageEnd, ImageView iconImage, TextView tvType, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
