/*
 * Binds a help-confirmation dialog whose root ConstraintLayout is also passed to
 * HelpConfirmationBinding as rootLayout. The dialog also has close and engineer images, title and
 * description texts, and decline and confirm buttons. mapBindings fills a seven-slot array from
 * the ids below, with slot 0 being the root itself. No variables are bound, so the dirty flags
 * only track a pending pass that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public class DialogHelpConfirmationBinding extends HelpConfirmationBinding {
  private long dirtyFlags;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.iv_close_dialog, 1);
    viewsWithIds.put(R.id.iv_engineer, 2);
    viewsWithIds.put(R.id.tv_title, 3);
    viewsWithIds.put(R.id.tv_desc, 4);
    viewsWithIds.put(R.id.btn_negative, 5);
    viewsWithIds.put(R.id.btn_positive, 6);
  }

  public DialogHelpConfirmationBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }

  private DialogHelpConfirmationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 goes to the superclass rather than to a private root field, so rootLayout is the same
    // view as root. Slots 5 and 6 become the decline and confirm buttons.
    super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[6], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
    this.dirtyFlags = -1L;
    // Clears the root's tag through the superclass field, since this class keeps no separate root
    // field.
    this.rootLayout.setTag(null);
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
