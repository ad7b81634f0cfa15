/*
 * Abstract data-binding base for one dealer-order row, holding a bindable DealerOrderItem and
 * seven view references. A concrete subclass implements setItem, and getItem returns the stored
 * item or null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem;

public abstract class DealerOrderItemBinding extends ViewDataBinding {
  protected DealerOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout card, TextView date, Guideline endText, ConstraintLayout image,
      TextView name, Guideline nextBtn, ImageButton previousBtn, ImageButton status,
      ImageView step1, TextView step3) {
    // Fields are renamed from their arguments: tvName receives the date argument, tvDate the name
    // argument, btnNext the status button, ivImage step1 and tvStatus step3.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = card;
    this.tvName = date;
    this.tvDate = name;
    this.btnPrevious = previousBtn;
    this.btnNext = status;
    this.ivImage = step1;
    this.tvStatus = step3;
  }

  /**
   * Null until setItem runs in the subclass.
   */
  @Bindable
  protected DealerOrderItem item;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvStatus;

  public abstract void setItem(@Nullable DealerOrderItem item);

    @Nullable
    public DealerOrderItem getItem() {
        return item;
    }
}
