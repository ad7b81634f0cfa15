/*
 * Binds a notification dialog rooted in a RelativeLayout to the views that
 * AreaRequestedNotificationDialogBinding keeps: close, icon and status images, a count, a title, a
 * message and two action views. mapBindings fills a nine-slot array using the ids below. The
 * private constructor casts slots 1 to 8 into the superclass in its parameter order. There are no
 * variables, so the dirty flag only records a pending pass, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public class DialogAreaRequestedNotificationDialogBinding extends AreaRequestedNotificationDialogBinding {
  private long dirtyFlags;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must agree with the casts below. For example, slot 7 is cast to LinearLayout
    // and slot 8 to AppCompatButton, so the view types in the layout must match or construction
    // fails with a ClassCastException.
    viewsWithIds.put(R.id.iv_close_dialog, 1);
    viewsWithIds.put(R.id.iv_icon, 2);
    viewsWithIds.put(R.id.iv_status, 3);
    viewsWithIds.put(R.id.tv_count, 4);
    viewsWithIds.put(R.id.tv_title, 5);
    viewsWithIds.put(R.id.tv_message, 6);
    viewsWithIds.put(R.id.btn_contact_support, 7);
    viewsWithIds.put(R.id.btn_view_farm, 8);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public DialogAreaRequestedNotificationDialogBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }

  private DialogAreaRequestedNotificationDialogBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The order is the superclass's: the two action views come first (slots 7 and 8), then the
    // images, then slots 4, 6 and 5. Title and message therefore appear swapped relative to slot
    // order.
    super(bindingComponent, root, 0, (LinearLayout) bindings[7], (AppCompatButton) bindings[8], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (AppCompatTextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
    this.dirtyFlags = -1L;
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root's tag is cleared, then setRootTag ties this binding to root so that lookups from
    // the view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
