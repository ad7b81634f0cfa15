/*
 * Types a layout's binding with two images and two text views but keeps none of them, leaving only
 * the root and ViewDataBinding members.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView icon, TextView textEn, TextView textId) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
