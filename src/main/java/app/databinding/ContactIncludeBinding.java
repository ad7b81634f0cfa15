/*
 * Base binding for a contact row that takes WhatsApp and call icons plus label and value texts,
 * but passes only the root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactIncludeBinding extends ViewDataBinding {
  protected ContactIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView whatsapp, ImageView call, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
