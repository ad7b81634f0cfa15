/*
 * Abstract binding whose constructor accepts two image views and three text views but keeps none
 * of them and only initialises the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding extends ViewDataBinding {

  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView editButton, TextView idsText, TextView nameText,
      TextView fcbaText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
