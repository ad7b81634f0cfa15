/*
 * Injects AddTractorActivity from its dependency graph when the activity first gets a context. A
 * listener added in the constructor triggers injectActivity. That method obtains the component via
 * generatedComponent, casts it to AddTractorInjector and passes the activity in. The default
 * ViewModel factory is wrapped so that view models can come from the same graph.
 */
package com.caltalio.krishe.rental.features.add_tractor.ui;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import app.mvp.BaseActivity2;

/**
 * Same lazy component and single injection as the other activity bases, but built on the BaseActivity2 base
 * class.
 */
public abstract class AddTractorActivityBase extends BaseActivity2 implements GeneratedComponentManager<Object>
{
    /**
     * Written once under componentLock; volatile lets the unlocked null check see that write.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;
    
    AddTractorActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.registerInjectionListener();
    }
    
    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                AddTractorActivityBase.this.injectActivity();
            }
        });
    }
    
    public final ActivityComponentManager componentManager() {
        // Returns the existing manager without locking. Only when it is null does the caller lock
        // and check again, so concurrent first calls still yield one instance.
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
        // Set before the injector call, so any later context callback returns early.
        this.injected = true;
        ((AddTractorInjector)this.generatedComponent()).injectAddTractorActivity((AddTractorActivity)UnsafeCasts.unsafeCast(this));
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory serves as Hilt's fallback for view models it does not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
