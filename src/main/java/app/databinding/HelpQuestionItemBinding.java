package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the divider, icon and label; the container passed to the constructor is not stored as a
 * field.
 */
public abstract class HelpQuestionItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  protected HelpQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, LinearLayout helpQuestionContainer, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.label = label;
  }
}
