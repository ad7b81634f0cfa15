/*
 * Connects a one-time-code dialog layout to EnterOtpBinding: a close icon, a title, a row of four
 * OTPEditText digit fields and a submit button. mapBindings collects the root and eight mapped
 * views into a 9-slot array, and the private constructor casts each slot, passing slot 0 up as the
 * root ConstraintLayout. Construction then clears the root tag, registers this binding on the root
 * and schedules one rebind. Because the layout binds no variables, that rebind only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.customviews.OTPEditText;
import com.krishe.rentalpartner.R;

public class OtpDialogBindingImpl extends EnterOtpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1L sets all bits, so a pending rebind is reported from construction until executeBindings
   * first runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close_dialog, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.linearLayout, 3);
    // Digits 1 to 4 sit in consecutive slots 4 to 7, which the constructor passes in that order.
    sViewsWithIds.put(R.id.digit_1, 4);
    sViewsWithIds.put(R.id.digit_2, 5);
    sViewsWithIds.put(R.id.digit_3, 6);
    sViewsWithIds.put(R.id.digit_4, 7);
    sViewsWithIds.put(R.id.btn_submit, 8);
  }

  public OtpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private OtpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[8], (OTPEditText) bindings[4], (OTPEditText) bindings[5], (OTPEditText) bindings[6], (OTPEditText) bindings[7], (ImageView) bindings[1], (LinearLayout) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
    // This class keeps no root field of its own; the root tag is cleared through the superclass
    // field rootLayout.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings; until it runs, the 0x1 bit keeps hasPendingBindings true.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
