/*
 * Gives the OTP verification activity Hilt field injection. A listener registered in the
 * constructor makes inject() run as soon as the activity receives its context. inject() casts the
 * lazily created component to OtpVerificationActivityInjector and passes this activity in.
 * getComponentManager builds that manager once, using double-checked locking on componentLock, and
 * generatedComponent() always goes through it.
 */
package com.caltalio.krishe.rental.features.login.ui.activities;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.mvp.BaseActivity2;

import dagger.hilt.internal.UnsafeCasts;

public abstract class OtpVerificationActivityHiltBase extends BaseActivity2
    implements GeneratedComponentManager<Object> {

  /**
   * Volatile is what makes the double-checked locking in getComponentManager hold: without it,
   * another thread could see a non-null but partly constructed manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  OtpVerificationActivityHiltBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the injection call, so an injection that throws is not retried on a
    // later callback.
    if (!injected) {
      injected = true;
      ((OtpVerificationActivityInjector) generatedComponent()).injectOtpVerificationActivity((OtpVerificationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to DefaultViewModelFactories with the default factory from the superclass as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
