/*
 * Injects HomeActivity from its dependency graph the first time a context becomes available, and
 * exposes the component manager through GeneratedComponentManagerHolder. A listener registered in
 * the constructor starts injectActivity, which casts the component from generatedComponent to
 * HomeInjector. componentManager builds one ActivityComponentManager on first use, and the default
 * ViewModel factory is wrapped so the graph can also supply view models.
 */
package com.caltalio.krishe.rental.features.home.ui;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


public abstract class HomeActivityBase extends BaseActivity implements GeneratedComponentManagerHolder
{
    /**
     * Null until first use; volatile so the lock-free check sees the manager written under the
     * lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    /**
     * Once true, injectActivity returns immediately.
     */
    private boolean injected;
    
    HomeActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.registerInjectionListener();
    }
    
    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                HomeActivityBase.this.injectActivity();
            }
        });
    }
    
    public final ActivityComponentManager componentManager() {
        // If the manager exists, return it at once. Otherwise lock and check again, so callers
        // that race here end up with the same instance.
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
    
    /**
     * Called at most once per instance, from inside the lock; subclasses may override it.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((HomeInjector)this.generatedComponent()).injectHomeActivity((HomeActivity)UnsafeCasts.unsafeCast(this));
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
