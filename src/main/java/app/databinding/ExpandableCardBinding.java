/*
 * Exposes only the inner content LinearLayout of an expandable card. The header, summary,
 * registration, chassis, insurance, status and address texts, the footer and the three dividers
 * are accepted by position and not stored, so code can reach only that one container through this
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  protected ExpandableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, LinearLayout titleLayout, ConstraintLayout summaryLayout,
      LinearLayout contentLayout, LinearLayout content, TextView summary, TextView regNoText,
      TextView labelRegNo, TextView statusText, TextView chassisNoText, TextView labelChassisNo,
      TextView insuranceCompanyText, TextView labelInsuranceCompany, LinearLayout footer,
      TextView postalAddressText, View divider1, View divider2, View divider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
