/*
 * Holds a form's save and cancel buttons, a text input, a floating add button, a progress bar, a
 * Material slider and a title, each picked by position from a longer list of layout views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormSliderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ProgressBar progressSave;

  /**
   * A Material Slider keeps its float value between its valueFrom and valueTo.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Each parameter is bound by position (the generated order of the view ids: btn_cancel, btn_save,
   * ...), and several share the text view type, so reordering them would silently misassign titleText.
   */
  protected FormSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton btnSave, MaterialCardView card1,
      MaterialCardView card2, TextInputEditText inputEdit, FloatingActionButton addButton,
      AppCompatImageView downArrow, FragmentContainerView fragmentContainerView,
      ProgressBar progressSave, Slider slider, TextInputLayout textInputLayout,
      AppCompatTextView tvChooseHere, AppCompatTextView tvLoadAi, AppCompatTextView tvRecentAi,
      AppCompatTextView tvRecentFarm, AppCompatTextView tvRecentField,
      AppCompatTextView tvSelectWork, AppCompatTextView titleText, AppCompatTextView tvWorkType) {
    // Of the nineteen views passed in, seven are kept; card1, card2, downArrow,
    // fragmentContainerView, textInputLayout and the seven other text views are dropped.
    super(_bindingComponent, _root, _localFieldCount);
    // btnSave is the second argument and cancelButton the first, so the fields are not assigned in
    // parameter order.
    this.btnSave = btnSave;
    this.cancelButton = cancelButton;
    this.inputEdit = inputEdit;
    this.addButton = addButton;
    this.progressSave = progressSave;
    this.slider = slider;
    this.titleText = titleText;
  }
}
