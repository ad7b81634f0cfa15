/*
 * Injects FuelActivity from its dependency graph once the activity has a context, and exposes its
 * component manager through GeneratedComponentManagerHolder. The constructor's listener calls
 * injectActivity, which fetches the component via generatedComponent, casts it to FuelInjector and
 * injects. The ActivityComponentManager is created on first request and shared after that. The
 * default ViewModel factory is wrapped to use the same graph.
 */
package com.caltalio.krishe.rental.features.fuel.ui;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class FuelActivityBase extends BaseActivity implements GeneratedComponentManagerHolder
{
    /**
     * Volatile so the read outside the lock sees a manager fully set inside it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;
    
    FuelActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.registerInjectionListener();
    }
    
    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                FuelActivityBase.this.injectActivity();
            }
        });
    }
    
    public final ActivityComponentManager componentManager() {
        // Skips locking once the manager exists; the recheck under componentLock keeps concurrent
        // first calls from building two.
        Label_0025: {
            if (this.componentManager != null) {
                break Label_0025;
            }
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
                return this.componentManager;
            }
        }
        return this.componentManager;
    }
    
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        // Setting the flag first makes any further call a no-op.
        this.injected = true;
        ((FuelInjector)this.generatedComponent()).injectFuelActivity((FuelActivity)UnsafeCasts.unsafeCast(this));
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the inherited factory as the fallback for view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
