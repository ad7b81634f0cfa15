/*
 * Serves as the base for MyApplication: it builds the app's AppComponent on demand and injects the
 * application into it during onCreate().
 */
package com.caltalio.krishe.rental;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import components.MyApplicationInjector;


/**
 * Base class of MyApplication: builds the application component and injects the application into it.
 */
public abstract class Hilt_MyApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * The supplier runs when the component is first requested. It wraps this application in an
   * ApplicationContextModule, the source of every Application and Context value in AppComponent.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return AppComponent.builder()
        .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
        .build();
      }
    }
);

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((MyApplicationInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
