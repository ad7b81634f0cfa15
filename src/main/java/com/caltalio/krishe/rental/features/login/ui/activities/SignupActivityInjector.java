/*
 * The generated component is cast to this type in SignupActivityHiltBase.inject().
 */
package com.caltalio.krishe.rental.features.login.ui.activities;

public interface SignupActivityInjector {
  void injectSignupActivity(SignupActivity injectedObject);
}
