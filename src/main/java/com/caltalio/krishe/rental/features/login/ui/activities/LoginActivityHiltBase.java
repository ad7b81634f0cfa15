/*
 * Wires Hilt dependency injection into the login activity. The constructor registers a
 * context-available listener. When the activity gets its context, that listener calls inject(),
 * which obtains the activity component and hands the concrete LoginActivity to it for field
 * injection. The component manager is built lazily on first use and shared by generatedComponent()
 * and inject(). The default view model factory is routed through Hilt, with the inherited factory
 * kept as the fallback.
 */
package com.caltalio.krishe.rental.features.login.ui.activities;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.mvp.BaseActivity2;

import dagger.hilt.internal.UnsafeCasts;

public abstract class LoginActivityHiltBase extends BaseActivity2
    implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the unlocked null check in getComponentManager sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops a repeated context callback from injecting twice.
   */
  private boolean injected = false;

  LoginActivityHiltBase() {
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
    if (!injected) {
      injected = true;
      ((LoginActivityInjector) generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
