package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the divider, arrowIcon and titleText; the container passed to the constructor is not stored as a
 * field.
 */
public abstract class HelpQuestionItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView titleText;

  protected HelpQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView arrowIcon, LinearLayout helpQuestionContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
  }
}
