/*
 * Wires dependency injection into the add-geofence map screen. On construction it registers a
 * listener that, once the activity's context is available, has the activity component inject the
 * concrete subclass. The component comes from a component manager that is built lazily, at most
 * once, under a lock, and that injection and generatedComponent share. The default view model
 * factory is wrapped so that view models come from the Hilt graph.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.features.security.ui.LocationMapActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


public abstract class AddGeofenceActivityBase extends LocationMapActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();

    /**
     * Volatile, so the unlocked null check in getComponentManager only ever sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. Registering here queues
     * injection before any lifecycle callback runs.
     */
    AddGeofenceActivityBase() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The outer check skips the lock once the manager is built. The inner check stops two threads
     * that both saw null from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null)
        {
            synchronized (componentLock) {
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a repeat or re-entrant call does nothing. The cast
     * throws ClassCastException if the component lacks AddGeofenceInjector.
     */
    protected void injectActivity() {
        if (!injected)
        {
            injected = true;
            ((AddGeofenceInjector) generatedComponent()).injectAddGeofenceActivity((AddGeofenceActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
