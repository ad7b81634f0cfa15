/*
 * Declares the typed view references for an add-entry form: a date field, remark and amount
 * inputs, a receipt preview with its add-photo row and status text, a button container and add and
 * cancel buttons, plus title and hint texts. A concrete binding passes views it has already found
 * in the layout to the protected constructor, which stores each one in a public final field for
 * callers to read. No binding variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AddGivenBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView actDate;

  @NonNull
  public final MaterialButton btnAddEntry;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final EditText actRemark;

  @NonNull
  public final EditText actAmount;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final TextView tvReceiptAddStatus;

  @NonNull
  public final TextView tvAmountHint;

      @NonNull
    public final LinearLayout llButtonContainer;

    @NonNull
    public final TextView tvDateDesc;

    @NonNull
    public final TextView tvGivenTitle;

    /**
     * The parameter order differs from the field order, for example llButtonContainer comes
     * between llAddPhoto and tvReceiptAddStatus. A subclass must pass the views in this
     * signature's order, or views of the same type end up under the wrong field names.
     */
    protected AddGivenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView actDate, MaterialButton btnAddEntry,
      MaterialButton btnCancel, EditText actRemark, EditText actAmount,
      ImageView imgPreview, LinearLayout llAddPhoto, LinearLayout llButtonContainer, TextView tvReceiptAddStatus,
      TextView tvAmountHint, TextView tvDateDesc, TextView tvGivenTitle) {
    // The base constructor runs first and receives the local field count, which sets how many
    // observable slots it tracks.
    super(_bindingComponent, _root, _localFieldCount);
        this.llButtonContainer = llButtonContainer;
        this.tvDateDesc = tvDateDesc;
        this.tvGivenTitle = tvGivenTitle;
    this.actDate = actDate;
    this.btnAddEntry = btnAddEntry;
    this.btnCancel = btnCancel;
    this.actRemark = actRemark;
    this.actAmount = actAmount;
    this.imgPreview = imgPreview;
    this.llAddPhoto = llAddPhoto;
    this.tvReceiptAddStatus = tvReceiptAddStatus;
    this.tvAmountHint = tvAmountHint;
  }
}
