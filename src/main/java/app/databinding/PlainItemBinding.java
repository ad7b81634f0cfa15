/*
 * Keeps only the root view of a simple row; the chevron, label and value views are accepted by
 * position but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlainItemBinding extends ViewDataBinding {
  protected PlainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevron, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
