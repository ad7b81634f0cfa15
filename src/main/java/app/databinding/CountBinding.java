/*
 * Declares a binding for a count badge layout that keeps only the title text view plus a bindable
 * Integer count, which a concrete subclass sets through setBadgeCount and getBadgeCount reads
 * back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {
  @Bindable
  protected Integer mCount;

  @NonNull
  public final TextView titleText;

  protected CountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView countBg, ImageView icon, TextView countText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setBadgeCount(@Nullable Integer count);

    @Nullable
    public Integer getBadgeCount() {
        // Returns null while nothing has been stored in mCount.
        return mCount;
    }
}
