/*
 * Adds Hilt field injection to the modify-rental-tractors activity, which extends BaseActivity.
 * Injection starts from a listener registered in the constructor. Once the activity has a context,
 * inject() gets the activity component from the lazily created manager and passes this activity,
 * cast to ModifyRentalTractorsActivity, to injectModifyRentalTractorsActivity. The injected flag
 * limits that to one call. View model creation goes through Hilt's activity factory.
 */
package com.caltalio.krishe.rental.features.modify_tractor.ui;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ModifyRentalTractorsActivityHiltBase extends BaseActivity
    implements GeneratedComponentManager<Object> {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set to true before injecting, so an exception during injection leaves it true and no retry
   * happens.
   */
  private boolean injected = false;

  ModifyRentalTractorsActivityHiltBase() {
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
    // Fast path: once the manager exists, no lock is taken.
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
   * Called at most once, under componentLock.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ModifyRentalTractorsActivityInjector) generatedComponent()).injectModifyRentalTractorsActivity((ModifyRentalTractorsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from the superclass is passed in, so DefaultViewModelFactories can fall back to it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
