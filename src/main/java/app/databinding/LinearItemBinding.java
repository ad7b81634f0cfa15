/*
 * Abstract binding base that exposes one LinearLayout under two names, container and rootLayout.
 * Both are set from the same constructor argument, so changes made through either name affect the
 * same view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

    @NonNull
  public final LinearLayout rootLayout;

protected LinearItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView data) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = container;
    this.container = container;
  }
}
