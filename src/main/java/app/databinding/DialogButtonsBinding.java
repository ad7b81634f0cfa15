/*
 * Abstract binding for a dialog's button row that exposes one constraint layout under two field
 * names. The buttons, icons and reset text passed in are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

    @NonNull
  public final ConstraintLayout rootLayout;

protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button saveButton, ConstraintLayout verticalActions, ImageView clearIcon,
      ImageView filterIcon, TextView resetText) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout and container both reference the verticalActions view, so a change made through
    // one is visible through the other.
    this.rootLayout = verticalActions;
    this.container = verticalActions;
  }
}
