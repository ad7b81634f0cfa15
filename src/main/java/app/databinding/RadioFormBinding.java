/*
 * Abstract binding whose constructor receives many views, including radio buttons, a radio group,
 * edit texts, text views, linear layouts and two buttons, yet stores none of them. Only the base
 * binding is initialised, so none of these views can be reached through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RadioFormBinding extends ViewDataBinding {

  protected RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton agreeCheckbox, RadioGroup cropTypeRg, AppCompatTextView rightTitle,
      AppCompatTextView leftTitle, RadioButton irrigatedRb,
      AppCompatTextView farmingPracticesTv, RadioButton intercroppingRb,
      Button mapsBtn, LinearLayout irrigatedLl,
      AppCompatTextView tvGreenCoverage, LinearLayout symptomsContainer,
      AppCompatEditText greenCoverage, RadioButton nullRb,
      AppCompatTextView brownSpotCropTv, RadioButton ltCb, AppCompatTextView greenSpotCropTv,
      RadioButton supportedRb, AppCompatTextView orangeSpotCropTv, RadioButton powerTillerRb,
      AppCompatTextView nameTv, AppCompatEditText inputTillage, RadioButton sixPlusOverdueRb,
      LinearLayout powerTillerRbLl, RadioButton irrigationCropTypeRb, AppCompatTextView irrigationTv,
      Button saveBtn, AppCompatTextView cropTv, AppCompatTextView spiralSpotCropTv) {
    // The base class receives only the component, the root and the field count.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
