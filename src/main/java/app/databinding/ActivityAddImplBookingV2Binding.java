package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rental.dealer.ImplementBookingViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding base for an order form bound to an ImplementBookingViewModel. Only some views become
 * fields. The order and profile layouts, guideline26, preview image, switch label, file label and
 * most TextInputLayouts and labels are reachable only through the view tree.
 */
public abstract class ActivityAddImplBookingV2Binding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView actArea;

  @NonNull
  public final AutoCompleteTextView actImplement;

  @NonNull
  public final AutoCompleteTextView actName;

  @NonNull
  public final TextInputEditText actOrderId;

  @NonNull
  public final AutoCompleteTextView actPerDay;

  @NonNull
  public final AutoCompleteTextView actPerHour;

  @NonNull
  public final TextInputEditText actPhone;

  @NonNull
  public final AutoCompleteTextView actReName;

  @NonNull
  public final TextInputEditText actRePhone;

  @NonNull
  public final AutoCompleteTextView actStartDate;

  @NonNull
  public final Button btnSubmitOrder;

  @NonNull
  public final TextInputEditText etBill;

  @NonNull
  public final ImageView ivReminder;

  @NonNull
  public final ProgressBar pbKsk;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final SwitchCompat switchOrderSource;

  @NonNull
  public final TextInputEditText tetArea;

  @NonNull
  public final AutoCompleteTextView tetEndDate;

  @NonNull
  public final TextInputEditText tetTotalHours;

  @NonNull
  public final TextInputLayout tilEndDate;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvIid;

  @NonNull
  public final TextView tvKskStatus;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvDayNote;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReminder;

  /**
   * The bound view model. It is replaced only through setViewModel and is read by the generated
   * subclass when bindings run.
   */
  @Bindable
  protected ImplementBookingViewModel viewModel;

  /**
   * The parameter order is fixed by the generated subclass, which passes views from its bindings
   * array. Many parameters share a type, so a reordering compiles silently but connects the wrong
   * views.
   */
      @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final TextView farmerHeading;

    @NonNull
    public final Guideline guideline26;

    @NonNull
    public final ImageView ivContactBook;

    @NonNull
    public final TextView reHeading;

    @NonNull
    public final TextInputLayout tilArea;

    @NonNull
    public final TextInputLayout tilBill;

    @NonNull
    public final TextInputLayout tilImplement;

    @NonNull
    public final TextInputLayout tilOrderId;

    @NonNull
    public final TextInputLayout tilPhone;

    @NonNull
    public final TextInputLayout tilRePhone;

    @NonNull
    public final TextInputLayout tilStartDate;

    @NonNull
    public final TextInputLayout tilTotalHours;

    @NonNull
    public final TextView tvFulfilledBy;

    @NonNull
    public final TextView tvRateTitle;

    @NonNull
    public final TextView tvRentingTitle;

    protected ActivityAddImplBookingV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView actArea, AutoCompleteTextView actImplement,
      AutoCompleteTextView actName, TextInputEditText actOrderId,
      AutoCompleteTextView actPerDay, AutoCompleteTextView actPerHour,
      TextInputEditText actPhone, AutoCompleteTextView actReName,
      TextInputEditText actRePhone, AutoCompleteTextView actStartDate, Button btnSubmitOrder,
      View divider4, View divider5, TextInputEditText etBill, TextView farmerHeading,
      Guideline guideline26, ImageView ivContactBook, ImageView ivReminder, ProgressBar pbKsk,
      ProgressBar pbLoader, TextView reHeading, SwitchCompat switchOrderSource,
      TextInputEditText tetArea, AutoCompleteTextView tetEndDate,
      TextInputEditText tetTotalHours, TextInputLayout tilArea, TextInputLayout tilBill,
      TextInputLayout tilEndDate, TextInputLayout tilImplement, TextInputLayout tilName,
      TextInputLayout tilOrderId, TextInputLayout tilPhone, TextInputLayout tilPrice,
      TextInputLayout tilRePhone, TextInputLayout tilStartDate, TextInputLayout tilTotalHours,
      TextView tvCancel, TextView tvCategory, TextView tvFulfilledBy, TextView tvIid,
      TextView tvKskStatus, TextView tvTotalDays, TextView tvDayNote, TextView tvRate,
      TextView tvRateTitle, TextView tvReminder, TextView tvRentingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.farmerHeading = farmerHeading;
        this.guideline26 = guideline26;
        this.ivContactBook = ivContactBook;
        this.reHeading = reHeading;
        this.tilArea = tilArea;
        this.tilBill = tilBill;
        this.tilImplement = tilImplement;
        this.tilOrderId = tilOrderId;
        this.tilPhone = tilPhone;
        this.tilRePhone = tilRePhone;
        this.tilStartDate = tilStartDate;
        this.tilTotalHours = tilTotalHours;
        this.tvFulfilledBy = tvFulfilledBy;
        this.tvRateTitle = tvRateTitle;
        this.tvRentingTitle = tvRentingTitle;
    this.actArea = actArea;
    this.actImplement = actImplement;
    this.actName = actName;
    this.actOrderId = actOrderId;
    this.actPerDay = actPerDay;
    this.actPerHour = actPerHour;
    this.actPhone = actPhone;
    this.actReName = actReName;
    this.actRePhone = actRePhone;
    this.actStartDate = actStartDate;
    this.btnSubmitOrder = btnSubmitOrder;
    this.etBill = etBill;
    this.ivReminder = ivReminder;
    this.pbKsk = pbKsk;
    this.pbLoader = pbLoader;
    this.switchOrderSource = switchOrderSource;
    this.tetArea = tetArea;
    this.tetEndDate = tetEndDate;
    this.tetTotalHours = tetTotalHours;
    this.tilEndDate = tilEndDate;
    this.tilName = tilName;
    this.tilPrice = tilPrice;
    this.tvCancel = tvCancel;
    this.tvCategory = tvCategory;
    this.tvIid = tvIid;
    this.tvKskStatus = tvKskStatus;
    this.tvTotalDays = tvTotalDays;
    this.tvDayNote = tvDayNote;
    this.tvRate = tvRate;
    this.tvReminder = tvReminder;
  }

  /**
   * Null is allowed by the annotation. How the bound views react to it is decided by the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable ImplementBookingViewModel viewModel);

    @Nullable
    public ImplementBookingViewModel getViewModel() {
        return viewModel;
    }
}
