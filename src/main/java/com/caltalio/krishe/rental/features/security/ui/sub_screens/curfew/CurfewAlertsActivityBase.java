/*
 * Wires Hilt injection into CurfewAlertsActivity. The constructor registers a context listener, so
 * injection runs once a context exists. The component manager is built lazily on first use, and
 * its component is cast to CurfewAlertsActivityInjector to fill the activity's fields. The default
 * view model factory is wrapped so that Hilt can supply view models.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;



/**
 * Base for {@link CurfewAlertsActivity} that builds its component lazily and injects it
 * once a context is available.
 */
public abstract class CurfewAlertsActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that a thread reading it outside the lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting so that a repeated context callback never injects a second time.
   */
  private boolean injected = false;

  CurfewAlertsActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  /**
   * Double-checked locking: the lock is taken only while no manager exists, and the inner check
   * keeps two threads from each creating one.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so a subclass can supply another manager; it runs at most once, under the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((CurfewAlertsActivityInjector) generatedComponent()).injectCurfewAlertsActivity(
          (CurfewAlertsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory stays the fallback for any view model that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
