/*
 * Holds the decline and confirm buttons, the root ConstraintLayout and a close image for a
 * help-confirmation dialog. The constructor also receives an engineer icon, a description and a
 * title but stores none of them. btnCancel is an ImageView, not a Button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HelpConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView btnCancel;

  protected HelpConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDecline, Button btnConfirm, ConstraintLayout rootLayout,
      ImageView btnCancel, ImageView engineerIcon, TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDecline = btnDecline;
    this.btnConfirm = btnConfirm;
    this.rootLayout = rootLayout;
    this.btnCancel = btnCancel;
  }
}
