/*
 * Defines the binding for one reminder row, inflated from item_activity_reminder_right. It exposes
 * title, date and time texts and five bindable values: a title, a Reminder, a time as a Long, an
 * activity timestamp and a channel id. The getters read the protected fields directly, while each
 * setter is abstract, so a subclass must store the value and schedule a rebind. The two inflate
 * methods differ only in the component: the short form passes DataBindingUtil's default component.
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

import com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder;
import com.krishe.rentalpartner.R;

public abstract class ItemReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected String reminderTitle;

  @Bindable
  protected Reminder reminder;

  /**
   * Boxed, so it can be null, which it is until a subclass stores a value.
   */
  @Bindable
  protected Long reminderTime;
    @Bindable
    protected java.lang.String activityTs;
    @Bindable
    protected java.lang.String channelId;



  /**
   * The bubble layout and status icon are accepted but not kept, so only the three texts are
   * reachable as fields.
   */
  protected ItemReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chatBubbleLayout, ImageView statusIcon, TextView titleText, TextView dateText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  public abstract void setReminderTitle(@Nullable String reminderTitle);

  public abstract void setReminder(@Nullable Reminder reminder);

  public abstract void setReminderTime(@Nullable Long reminderTime);

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this exact layout and returns its binding. When root is null,
    // LayoutInflater ignores attachToRoot.
    return ViewDataBinding.<ItemReminderBinding>inflateInternal(inflater, R.layout.item_activity_reminder_right, root, attachToRoot, component);
  }

    @Nullable
    public String getReminderTitle() {
        return reminderTitle;
    }

    @Nullable
    public Reminder getReminder() {
        return reminder;
    }

    @Nullable
    public Long getReminderTime() {
        return reminderTime;
    }

    public abstract void setActivityTs(@Nullable java.lang.String activityTs);

    @Nullable
    public java.lang.String getActivityTs() {
        return activityTs;
    }

    public abstract void setChannelId(@Nullable java.lang.String channelId);

    @Nullable
    public java.lang.String getChannelId() {
        return channelId;
    }
}
