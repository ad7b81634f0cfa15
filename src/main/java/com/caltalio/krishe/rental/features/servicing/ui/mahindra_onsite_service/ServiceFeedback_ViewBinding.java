/*
 * Binds the service-feedback form of ServiceFeedback: four question labels, each paired with a
 * RatingBar for questions 2 to 5, a review EditText, a service-number TextView and a
 * TextInputLayout. The constructor binds each label together with its rating bar in question
 * order. unbind nulls the same eleven fields after rejecting a repeat call.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public final class ServiceFeedback_ViewBinding implements Unbinder {
  private ServiceFeedback target;

  @UiThread
  public ServiceFeedback_ViewBinding(ServiceFeedback target, View source) {
    this.target = target;

    // No question 1 label or rating is bound here; the first pair uses the question_2 ids, and the
    // field name qustion2Label must match the field on the target exactly.
    target.qustion2Label = Utils.findRequiredViewAsType(source, R.id.question_2_label, "field 'qustion2Label'", TextView.class);
    target.ratingBar_question2 = Utils.findRequiredViewAsType(source, R.id.question_2_rating, "field 'ratingBar_question2'", RatingBar.class);
    target.question3Label = Utils.findRequiredViewAsType(source, R.id.question_3_label, "field 'question3Label'", TextView.class);
    target.ratingBar_question3 = Utils.findRequiredViewAsType(source, R.id.question_3_rating, "field 'ratingBar_question3'", RatingBar.class);
    target.question4Label = Utils.findRequiredViewAsType(source, R.id.question_4_label, "field 'question4Label'", TextView.class);
    target.ratingBar_question4 = Utils.findRequiredViewAsType(source, R.id.question_4_rating, "field 'ratingBar_question4'", RatingBar.class);
    target.question5Label = Utils.findRequiredViewAsType(source, R.id.question_5_label, "field 'question5Label'", TextView.class);
    target.ratingBar_question5 = Utils.findRequiredViewAsType(source, R.id.question_5_rating, "field 'ratingBar_question5'", RatingBar.class);
    // The review input is cast to a plain EditText while its wrapper is bound separately as
    // textInputLayout, so both views are reachable from the target.
    target.reviewQuestion = Utils.findRequiredViewAsType(source, R.id.input_review, "field 'reviewQuestion'", EditText.class);
    target.textViewServiceNumber = Utils.findRequiredViewAsType(source, R.id.service_number, "field 'textViewServiceNumber'", TextView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ServiceFeedback target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qustion2Label = null;
    target.ratingBar_question2 = null;
    target.question3Label = null;
    target.ratingBar_question3 = null;
    target.question4Label = null;
    target.ratingBar_question4 = null;
    target.question5Label = null;
    target.ratingBar_question5 = null;
    target.reviewQuestion = null;
    target.textViewServiceNumber = null;
    target.textInputLayout = null;
  }
}
