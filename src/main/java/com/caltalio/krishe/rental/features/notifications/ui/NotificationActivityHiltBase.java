/*
 * Provides Hilt field injection for the notification activity. The constructor registers a context
 * listener whose callback calls inject(). inject() runs once: it casts the component from
 * generatedComponent() to NotificationActivityInjector and passes this activity as a
 * NotificationActivity. generatedComponent() and getComponentManager() share one lazily created
 * ActivityComponentManager, built under componentLock. The view model factory is wrapped by Hilt's
 * activity factory.
 */
package com.caltalio.krishe.rental.features.notifications.ui;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.base.BaseActivity;


public abstract class NotificationActivityHiltBase extends BaseActivity
    implements GeneratedComponentManager<Object> {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * A dedicated lock object, so that creating the manager does not synchronize on the activity
   * itself.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  NotificationActivityHiltBase() {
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
    // The first, unlocked check avoids locking on every call; the second, inside the lock,
    // prevents two managers from being created.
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
      ((NotificationActivityInjector) generatedComponent()).injectNotificationActivity((NotificationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited default factory through the Hilt view model factories instead of discarding it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
