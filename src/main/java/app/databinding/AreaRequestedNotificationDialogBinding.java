/*
 * Declares an abstract data-binding holder for the area-requested notification dialog. A subclass
 * hands the already-located views to the constructor, which stores each one in a public final
 * field. The static inflate methods build an instance from
 * R.layout.dialog_area_requested_notification_dialog without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

/**
 * Holds the views of a notification dialog: the layout, a btnViewFarm, three large icons and the title
 * and message texts.
 */
public abstract class AreaRequestedNotificationDialogBinding extends ViewDataBinding {
  /**
   * Passes bindingComponent, root and localFieldCount unchanged to ViewDataBinding, then keeps
   * each view argument in the same-named final field, so callers reach the views through fields
   * instead of looking them up.
   */
  protected AreaRequestedNotificationDialogBinding(java.lang.Object bindingComponent,
      android.view.View root, int localFieldCount, final android.widget.LinearLayout btnContactSupport,
      final androidx.appcompat.widget.AppCompatButton btnViewFarm, final android.widget.ImageView
      iconFirst, final android.widget.ImageView ivIcon, final
      android.widget.ImageView ivStatus, final
      androidx.appcompat.widget.AppCompatTextView tvCount, final android.widget.TextView
      messageText, final android.widget.TextView actionText) {
    super(bindingComponent, root, localFieldCount);

    this.btnContactSupport = btnContactSupport;

    this.btnViewFarm = btnViewFarm;

    this.iconFirst = iconFirst;

    this.ivIcon = ivIcon;

    this.ivStatus = ivStatus;

    this.tvCount = tvCount;

    this.messageText = messageText;

    this.actionText = actionText;

  }

  @NonNull
  public static AreaRequestedNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, so callers with
    // no component of their own get the process-wide default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AreaRequestedNotificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToParent false leaves the inflated root detached, so the caller
    // must add it to a dialog or container. The cast assumes the binding built for this layout is
    // of this type.
    return (AreaRequestedNotificationDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_area_requested_notification_dialog, null, false, bindingComponent);
  }

  public final @NonNull android.widget.LinearLayout btnContactSupport;
  public final @NonNull androidx.appcompat.widget.AppCompatButton btnViewFarm;
  public final @NonNull android.widget.ImageView iconFirst;
  public final @NonNull android.widget.ImageView ivIcon;
  public final @NonNull android.widget.ImageView ivStatus;
  public final @NonNull androidx.appcompat.widget.AppCompatTextView tvCount;
  public final @NonNull android.widget.TextView messageText;
  public final @NonNull android.widget.TextView actionText;

}
