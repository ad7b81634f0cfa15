package com.caltalio.krishe.rental;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import components.MyApplicationInjector;

import oi.b_2;

/**
 * Base class of MyApplication: builds the application component and injects the application into it.
 */
public abstract class Hilt_MyApplication extends Application implements b_2 {
  /**
   * The component is built on first request, not at construction, so the application context
   * module wraps a fully constructed application.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return AppComponent.builder()
        .applicationContextModule(new ni.a(Hilt_MyApplication.this))
        .build();
      }
    }
);

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  /**
   * Injection runs before super.onCreate so fields are set before any framework callback can read
   * them.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((MyApplicationInjector) s()).injectMyApplication((MyApplication) oi.d_2.a(this));
    super.onCreate();
  }

  @Override
  public final Object s() {
    return getComponentManager().generatedComponent();
  }
}
