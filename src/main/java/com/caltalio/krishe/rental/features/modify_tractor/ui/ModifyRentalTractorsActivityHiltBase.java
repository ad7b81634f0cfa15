package com.caltalio.krishe.rental.features.modify_tractor.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.base.BaseActivity;

import oi.b_2;

public abstract class ModifyRentalTractorsActivityHiltBase extends BaseActivity
    implements b_2 {

  /**
   * Volatile pairs with the double-checked creation in getComponentManager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Unlike the login bases, this one extends BaseActivity; injection is still hooked up from the
   * constructor.
   */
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
    if (componentManager == null) {
      // Only the first caller pays for the lock, and the inner check stops a duplicate manager.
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
    // Setting the flag first means a reentrant inject call returns without injecting again.
    if (!injected) {
      injected = true;
      ((ModifyRentalTractorsActivityInjector) s()).injectModifyRentalTractorsActivity((ModifyRentalTractorsActivity) oi.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from the superclass is passed in, so mi.a.a can fall back to it.
    return mi.a.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object s() {
    return getComponentManager().generatedComponent();
  }
}
