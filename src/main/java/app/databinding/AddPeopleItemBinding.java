/*
 * Inflates the item_add_people layout into a binding object. The two inflate methods chain, and
 * the plain one supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class AddPeopleItemBinding extends ViewDataBinding {
  /**
   * Takes five views but stores none of them, so this binding exposes only its root and the
   * ViewDataBinding members.
   */
  protected AddPeopleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView imageView, TextView nameText, TextView roleText,
      TextView tvTractorModel) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddPeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever component was set app-wide, which may
    // be null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPeopleItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<AddPeopleItemBinding>inflateInternal(inflater, R.layout.item_add_people, root, attachToRoot, component);
  }
}
