package com.caltalio.krishe.rental.features.login.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Key under which the login view model is registered: its fully qualified class name.
 */
public final class LoginViewModelKey implements Provider<String> {
  public static String key() {
    return Preconditions.checkNotNullFromProvides("com.caltalio.krishe.rental.features.login.ui.LoginViewModel");
  }

  @Override
  public String get() {
    return key();
  }
}
