/*
 * Abstract data-binding base for a tractor-rental form that exposes six buttons and two bindable
 * variables, a TractorRequestAdapter and an AddRentalTractorViewModel. A subclass implements the
 * two setters. The getters return whatever was last stored, or null if nothing was set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tractor.TractorRequestAdapter;

import com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel;

public abstract class AddRentalTractorBinding extends ViewDataBinding {
  /**
   * Six buttons become fields. The generic button2 and button6 arguments are stored as btnCancel
   * and btnDelete.
   */
  protected AddRentalTractorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, Button button2, Button btnBack, Button btnNext, Button btnReset,
      Button button6, ConstraintLayout clFooter, Guideline guideline, TextView textView,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView tvCategory,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnCancel = button2;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.btnDelete = button6;
  }

  /**
   * Written only by the subclass's setAdapter; null until then.
   */
  @Bindable
  protected TractorRequestAdapter adapter;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns null before any call.
   */
  @Bindable
  protected AddRentalTractorViewModel viewModel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnDelete;

  public abstract void setAdapter(@Nullable TractorRequestAdapter adapter);

  public abstract void setViewModel(@Nullable AddRentalTractorViewModel viewModel);

    @Nullable
    public TractorRequestAdapter getAdapter() {
        return adapter;
    }

    @Nullable
    public AddRentalTractorViewModel getViewModel() {
        return viewModel;
    }
}
