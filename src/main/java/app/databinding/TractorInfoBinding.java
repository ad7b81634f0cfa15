/*
 * Base binding for a tractor info layout that exposes a chip and a label, and holds a bindable
 * RentalTractor that subclasses set through setTractor and callers read back through getTractor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor;
import com.google.android.material.chip.Chip;

public abstract class TractorInfoBinding extends ViewDataBinding {
  @NonNull
  public final Chip tractorChip;

  @NonNull
  public final TextView tractorLabel;

  /**
   * Starts as null; getTractor returns whatever the subclass's setTractor last stored.
   */
  @Bindable
  protected RentalTractor mTractor;

  protected TractorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip tractorChip, Guideline startGuideline, Guideline topGuideline, TextView tractorLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tractorChip = tractorChip;
    this.tractorLabel = tractorLabel;
  }

  public abstract void setTractor(@Nullable RentalTractor tractor);

    @Nullable
    public RentalTractor getTractor() {
        return mTractor;
    }
}
