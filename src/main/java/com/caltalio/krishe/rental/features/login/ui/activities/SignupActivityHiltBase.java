/*
 * Sets up Hilt injection for the signup activity. A context-available listener added in the
 * constructor triggers inject(). inject() casts the generated activity component to
 * SignupActivityInjector and injects this activity through it, guarded by a flag so that it
 * happens once. The ActivityComponentManager behind generatedComponent() is created on the first
 * request and then reused.
 */
package com.caltalio.krishe.rental.features.login.ui.activities;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.mvp.BaseActivity2;

import dagger.hilt.internal.UnsafeCasts;

public abstract class SignupActivityHiltBase extends BaseActivity2
    implements GeneratedComponentManager<Object> {

  /**
   * Read without the lock on the fast path, hence volatile.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SignupActivityHiltBase() {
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
    // Checked again inside the lock, so two threads that both pass the first check still create
    // only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so that a subclass can substitute its own manager.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignupActivityInjector) generatedComponent()).injectSignupActivity((SignupActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the factory from the superclass as the fallback, wrapped through DefaultViewModelFactories.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
