/*
 * Injects its AddRentalTractorActivity subclass from a dependency graph, and does so only once.
 * The constructor registers a context-available listener that calls injectActivity. injectActivity
 * reaches the component through generatedComponent and componentManager, then casts it to
 * AddRentalTractorInjector. The component manager is built on first use and reused after that, and
 * the default ViewModel factory is wrapped so view models can also come from the same graph.
 */
package com.caltalio.krishe.rental.features.add_tractor.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AddRentalTractorActivityBase extends BaseActivity implements GeneratedComponentManager<Object>
{
    /**
     * Null until the first componentManager call; volatile so that callers taking the unlocked
     * fast path see the manager written inside the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;
    
    AddRentalTractorActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.registerInjectionListener();
    }
    
    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                AddRentalTractorActivityBase.this.injectActivity();
            }
        });
    }
    
    public final ActivityComponentManager componentManager() {
        // If the manager is already set, break out of this block and return it without locking;
        // otherwise check again under the lock, so two callers racing here create only one
        // manager.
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
        // The flag is set before the injector call, so any later context callback returns early.
        this.injected = true;
        ((AddRentalTractorInjector)this.generatedComponent()).injectAddRentalTractorActivity((AddRentalTractorActivity)UnsafeCasts.unsafeCast(this));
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
