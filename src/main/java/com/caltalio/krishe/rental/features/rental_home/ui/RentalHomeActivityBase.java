/*
 * Provides the Hilt base that RentalHomeActivity extends. A listener registered in the constructor
 * calls inject() when a context becomes available. inject() obtains the activity component,
 * through an ActivityComponentManager that is built once on demand, and asks
 * RentalHomeActivityInjector to populate the activity. The ViewModel factory is replaced by one
 * that resolves Hilt ViewModels from that component and delegates all others to the inherited
 * factory.
 */
package com.caltalio.krishe.rental.features.rental_home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RentalHomeActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * The volatile write lets the double-checked read in componentManager() skip the lock once the
   * manager exists.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Only ever goes from false to true; after the first injection, inject() has no effect.
   */
  private boolean injected = false;

  RentalHomeActivityBase() {
    // Registration must precede onCreate, because that is where context availability is dispatched
    // and the listener has to be in place to receive it.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                inject();
              }
            });
  }

  // Lazily creates the component manager using double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          // Built by the first caller that still finds the field null; overriding
          // createComponentManager changes what is stored here.
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Runs member injection only once.
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector is called, so any call that arrives during injection
      // does nothing.
      injected = true;
      ((RentalHomeActivityInjector) generatedComponent())
              .injectRentalHomeActivity(UnsafeCasts.<RentalHomeActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Component-backed ViewModels take priority, and the superclass factory handles the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Calling this from any thread is supported, since componentManager() guards construction with
    // componentLock.
    return componentManager().generatedComponent();
  }
}
