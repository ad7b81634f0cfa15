/*
 * Exposes a constraint Group, an icon and three text views for showing a RentalTractor, which is
 * held in a bindable field whose setter a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor;

public abstract class RentalTractorInfoBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group sets the visibility of every view it references together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView plateText;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected RentalTractor tractor;

  /**
   * textView6 sits between nameText and plateText in the argument list but is not kept.
   */
  protected RentalTractorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, ImageView icon, TextView nameText, TextView textView6, TextView plateText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.icon = icon;
    this.nameText = nameText;
    this.plateText = plateText;
    this.statusText = statusText;
  }

  public abstract void setTractor(@Nullable RentalTractor tractor);

    /**
     * Returns the field as stored, which is null until a subclass has run setTractor.
     */
    @Nullable
    public RentalTractor getTractor() {
        return tractor;
    }
}
