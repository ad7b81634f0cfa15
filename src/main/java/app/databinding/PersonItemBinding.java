/*
 * Keeps only the badge text of a person row and a bindable badge count. The constructor also takes
 * check and more icons and a name text but does not store them. setBadgeCount is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PersonItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeText;

  /**
   * Boxed, so the count reads null until a subclass sets it.
   */
  @Bindable
  protected Integer badgeCount;

  protected PersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, ImageView moreIcon, TextView nameText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
  }

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

    @Nullable
    public Integer getBadgeCount() {
        return badgeCount;
    }
}
