/*
 * Injects an EditBusinessCardActivity through EditBusinessCardInjector the first time the activity
 * receives a context. The constructor, the listener and injectActivity form that chain.
 * generatedComponent creates one ActivityComponentManager per instance on first use and reuses it.
 * getDefaultViewModelProviderFactory wraps the inherited factory so view models may be supplied by
 * the same graph.
 */
package com.caltalio.krishe.rental.features.businessCards;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditBusinessCardActivityBase extends BaseActivity implements GeneratedComponentManager<Object>
{
    /**
     * Stays null until first requested; volatile so the lock-free read sees the finished manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;
    
    EditBusinessCardActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.registerInjectionListener();
    }
    
    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                EditBusinessCardActivityBase.this.injectActivity();
            }
        });
    }
    
    public final ActivityComponentManager componentManager() {
        Label_0025: {
            // Once the manager exists, the common path skips the lock. The second null check
            // inside the lock keeps two first-time callers from creating separate managers.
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
     * A protected hook, reached at most once per instance through componentManager; a subclass can
     * return a different manager here.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        // Marked before injecting, so repeated calls do nothing.
        this.injected = true;
        ((EditBusinessCardInjector)this.generatedComponent()).injectEditBusinessCardActivity((EditBusinessCardActivity)UnsafeCasts.unsafeCast(this));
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
