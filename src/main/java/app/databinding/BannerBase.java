/*
 * Abstract binding base that hands only the component, root and local-field count to
 * ViewDataBinding; it does not keep the two ImageView arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BannerBase extends ViewDataBinding {
  protected BannerBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView banner,
      ImageView cross) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
