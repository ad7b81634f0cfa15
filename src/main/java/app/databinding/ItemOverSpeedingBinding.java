/*
 * Abstract binding for an over-speeding list item that holds three bindable strings (speed,
 * location and time) and three views. Subclasses implement the setters, and the getters here
 * return the stored values. The static inflate methods create the binding from the
 * item_overspeeding layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class ItemOverSpeedingBinding extends ViewDataBinding {
  /**
   * Each string stays null until a subclass setter stores a value; the getters return it
   * unchanged.
   */
  @Bindable
  protected String speed;

  @Bindable
  protected String location;

  /**
   * This ImageView field is named iv, but it is not the binding's iv view returned by
   * getRoot().
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView limitText;
    @Bindable
    protected java.lang.String time;


  protected ItemOverSpeedingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ImageView iv, TextView navigateText, TextView locationText,
      TextView speedText, TextView limitText, TextView locationTitle) {
    // Of the seven view arguments, only iv, speedText and limitText are kept; the layout,
    // navigate, location and title views are dropped.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.speedText = speedText;
    this.limitText = limitText;
  }

  public abstract void setSpeed(@Nullable String speed);

  public abstract void setLocation(@Nullable String location);

  @NonNull
  public static ItemOverSpeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Uses the default component, so callers do not need to pass one.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverSpeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, container only supplies layout parameters for the root and the
    // root is not added to it.
    return ViewDataBinding.<ItemOverSpeedingBinding>inflateInternal(inflater, R.layout.item_overspeeding, container, attachToParent, component);
  }

    @Nullable
    public String getSpeed() {
        return speed;
    }

    @Nullable
    public String getLocation() {
        return location;
    }

    public abstract void setTime(@Nullable java.lang.String time);

    @Nullable
    public java.lang.String getTime() {
        return time;
    }
}
