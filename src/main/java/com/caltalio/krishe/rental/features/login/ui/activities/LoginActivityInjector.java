/*
 * Implemented by the Hilt component; LoginActivityHiltBase.inject() casts the component to it.
 */
package com.caltalio.krishe.rental.features.login.ui.activities;

public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity injectedObject);
}
