/*
 * Binding for one reminder row: it exposes icon, title, date and time views plus one bindable
 * Reminder, whose abstract setter is implemented by the concrete subclass that writes it into the
 * views. There are two inflate pairs: one takes a parent and an attach flag, and the other always
 * inflates with no parent and does not attach. Each non-deprecated form passes the default binding
 * component to its deprecated counterpart.
 */
package app.databinding;

import com.krishe.rentalpartner.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder;

public abstract class ReminderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  /**
   * Null until something assigns it; getReminder returns it as stored.
   */
  @Bindable
  protected Reminder reminder;

  /**
   * The fields take the passed views under new names: iconImage is ivIcon, titleText is title, and
   * timeText is time, while dateText keeps its name.
   */
  protected ReminderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivAlarm, TextView title, TextView dateText, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = ivIcon;
    this.titleText = title;
    this.dateText = dateText;
    this.timeText = time;
  }

  /**
   * Abstract, so what a null reminder does to the row depends on the subclass.
   */
  public abstract void setReminder(@Nullable Reminder reminder);

    @Nullable
    public Reminder getReminder() {
        return reminder;
    }

    @NonNull
    public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Suits list rows: with attachToRoot false, the parent supplies layout params without the
        // row being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReminderItemBinding>inflateInternal(inflater, R.layout.item_reminder, root, attachToRoot, component);
    }

    @NonNull
    public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false, so the row is detached and its layout params are
        // not yet resolved.
        return ViewDataBinding.<ReminderItemBinding>inflateInternal(inflater, R.layout.item_reminder, null, false, component);
    }
}
