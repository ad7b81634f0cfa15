/*
 * Exposes only the card's ConstraintLayout; the image view, delete button and label passed to the
 * constructor are accepted by position and discarded.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardLayout;

  protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView deleteButton, ConstraintLayout cardLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
  }
}
