/*
 * Typed view holder for a layout whose message TextView is exposed as tvMessage; the binding
 * component, root view and local field count go to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  protected CaptionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }
}
