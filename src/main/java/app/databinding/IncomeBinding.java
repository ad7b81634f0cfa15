/*
 * Concrete binding that shows an amount string in amountText with a rupee prefix and falls back to
 * a fixed zero text when the amount is null. setAmount or setVariable stores the value, sets a
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits under the
 * object lock and writes the text only when bit 0x1 or 0x2 was set. The other views are only
 * mapped and handed to AmountBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.krishe.rentalpartner.R;

public class IncomeBinding extends AmountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdsSparseArray;

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = null;
    viewIdsSparseArray = new SparseIntArray();
    // Slot 1 is absent because amountText is found by its binding tag. These ids fill slots 2 to
    // 5, which with the root at slot 0 gives six slots.
    viewIdsSparseArray.put(R.id.bottom_border, 2);
    viewIdsSparseArray.put(R.id.iv_money_plant, 3);
    viewIdsSparseArray.put(R.id.tv_income_text, 4);
    viewIdsSparseArray.put(R.id.iv_tractor, 5);
  }

  public IncomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsSparseArray));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copying and then clearing the flags under the lock means a setAmount that arrives during
        // the pass sets a fresh bit for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }

    java.lang.String amount = this.amount;
    boolean amountNull1 = false;
    java.lang.String stringFormatRupeeS = null;
    java.lang.String displayAmount = null;

    // setAmount sets 0x1 and invalidateAll sets 0x2. Bits 0x4 and 0x8 exist only inside this pass,
    // to record which side of the null check applies.
    if ((dirtyFlags & 0x3L) != 0) {



        // read amount == null
        amountNull1 = (amount) == (null);
        if ((dirtyFlags & 0x3L) != 0) {
            if (amountNull1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }
    // For amount "1200" this yields "₹ 1200". The width of 1 in %1s only matters for an empty
    // string, which is padded to one space.
    if ((dirtyFlags & 0x4L) != 0) {
        // read String.format("₹ %1s", amount)
        stringFormatRupeeS = String.format("₹ %1s", amount);
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // A null amount skips the format call, so the view shows the fixed zero text instead
            // of the word null.
            displayAmount = amountNull1 ? String.format("₹ 00") : stringFormatRupeeS;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.amountText, displayAmount);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 makes the next pass write the text even if setAmount was never called.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 is the same id that setAmount passes to notifyPropertyChanged. Any other id returns
    // false.
    if (6 == variableId) {
      setAmount((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAmount(@Nullable java.lang.String Amount) {
    this.amount = Amount;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Observers are notified before the rebind is scheduled. The text itself only changes in
    // executeBindings.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  private IncomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 , (View) bindings[2]
      , (ImageView) bindings[3]
      , (ImageView) bindings[5]
      , (TextView) bindings[1]
      , (TextView) bindings[4]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);

    // Construction ends with bit 0x2 set, so the first pass writes the zero text when no amount
    // has been set yet.
    invalidateAll();
  }

}
