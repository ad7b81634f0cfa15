/*
 * Inflates the dialog_area_tool_request_in_review layout without a parent and keeps only its
 * btnClose image view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class SyveNiaReviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * dialogClose, tvDesc and tvHeading are received but dropped, so btnClose is the only view
   * reachable as a field.
   */
  protected SyveNiaReviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView dialogClose, TextView tvDesc, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }

  @NonNull
  public static SyveNiaReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which can be null if none was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyveNiaReviewDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no layout params come from a container, so a dialog that
    // shows the root supplies its own.
    return ViewDataBinding.<SyveNiaReviewDialogBinding>inflateInternal(inflater, R.layout.dialog_area_tool_request_in_review, null, false, component);
  }
}
