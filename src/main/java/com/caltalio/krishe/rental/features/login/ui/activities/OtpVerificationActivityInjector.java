/*
 * Lets OtpVerificationActivityHiltBase.inject() hand the activity to the generated component.
 */
package com.caltalio.krishe.rental.features.login.ui.activities;

public interface OtpVerificationActivityInjector {
  void injectOtpVerificationActivity(OtpVerificationActivity injectedObject);
}
