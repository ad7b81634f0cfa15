/*
 * Holds the views of an add-or-edit reminder form: date and time pickers as AutoCompleteTextViews,
 * a comments field, title, subtitle and hint texts, a delete-reminder text, an input column and
 * cancel and add buttons. It extends ViewDataBinding and leaves rebinding to subclasses. The
 * constructor only stores the views it receives. Its parameter order differs from field order,
 * with actTime last, so subclasses must pass the views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AddEditReminderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.AutoCompleteTextView actTime;

  @NonNull
  public final AutoCompleteTextView actDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnAddReminder;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tvDeleteReminder;

      @NonNull
    public final LinearLayout inputColumn;

    @NonNull
    public final TextView farmerLabelText;

    @NonNull
    public final TextView taskHelpText;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. Each view argument is assigned to the
     * field of the same name, with no null check.
     */
    protected AddEditReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView actDate, TextView tvTitle, MaterialButton btnCancel,
      MaterialButton btnAddReminder, EditText etComments, LinearLayout inputColumn, TextView tvSubtitle,
      TextView hintText, TextView farmerLabelText, TextView tvDeleteReminder, TextView taskHelpText, android.widget.AutoCompleteTextView actTime) {
    super(_bindingComponent, _root, _localFieldCount);
        this.actTime = actTime;
        this.inputColumn = inputColumn;
        this.farmerLabelText = farmerLabelText;
        this.taskHelpText = taskHelpText;
    this.actDate = actDate;
    this.tvTitle = tvTitle;
    this.btnCancel = btnCancel;
    this.btnAddReminder = btnAddReminder;
    this.etComments = etComments;
    this.tvSubtitle = tvSubtitle;
    this.hintText = hintText;
    this.tvDeleteReminder = tvDeleteReminder;
  }
}
