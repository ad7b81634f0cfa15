package app.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

/**
 * Holds the views of a notification dialog: the layout, a button, three large icons and the title
 * and message texts.
 */
public abstract class AreaRequestedNotificationDialogBinding extends ViewDataBinding {
  protected AreaRequestedNotificationDialogBinding(java.lang.Object bindingComponent,
      android.view.View root, int localFieldCount, final android.widget.LinearLayout dialogLayout,
      final androidx.appcompat.widget.AppCompatButton button, final android.widget.ImageView
      ivLargeIcon, final android.widget.ImageView ivLargeIcon1, final
      android.widget.ImageView ivLargeIcon2, final
      androidx.appcompat.widget.AppCompatTextView tvLargeTitle, final android.widget.TextView
      tvMessage, final android.widget.TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);

    this.dialogLayout = dialogLayout;

    this.button = button;

    this.ivLargeIcon = ivLargeIcon;

    this.ivLargeIcon1 = ivLargeIcon1;

    this.ivLargeIcon2 = ivLargeIcon2;

    this.tvLargeTitle = tvLargeTitle;

    this.tvMessage = tvMessage;

    this.tvTitle = tvTitle;

  }

  @NonNull
  public static AreaRequestedNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AreaRequestedNotificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The view is inflated without a parent and not attached; the caller adds it, for example as a
    // dialog's content view.
    return (AreaRequestedNotificationDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_area_requested_notification_dialog, null, false, bindingComponent);
  }

  public final @NonNull android.widget.LinearLayout dialogLayout;
  public final @NonNull androidx.appcompat.widget.AppCompatButton button;
  public final @NonNull android.widget.ImageView ivLargeIcon;
  public final @NonNull android.widget.ImageView ivLargeIcon1;
  public final @NonNull android.widget.ImageView ivLargeIcon2;
  public final @NonNull androidx.appcompat.widget.AppCompatTextView tvLargeTitle;
  public final @NonNull android.widget.TextView tvMessage;
  public final @NonNull android.widget.TextView tvTitle;

}
