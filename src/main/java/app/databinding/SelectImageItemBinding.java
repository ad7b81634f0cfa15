/*
 * Abstract binding base for a list item that shows a single ImageView. Both inflate methods
 * produce a binding for the item_select_image layout: the short one supplies the app-wide default
 * component, and the long one passes the given component to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class SelectImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected SelectImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers only need the inflater, parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through, so attachment and layout params follow
    // LayoutInflater's rules.
    return ViewDataBinding.<SelectImageItemBinding>inflateInternal(inflater, R.layout.item_select_image, root, attachToRoot, component);
  }
}
