/*
 * Holds direct references to a button and an image view of a data-bound layout, so callers reach
 * them without looking views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionIconBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * Keeps both views as final fields and leaves the rest of the binding state to ViewDataBinding.
   */
  protected ActionIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
  }
}
