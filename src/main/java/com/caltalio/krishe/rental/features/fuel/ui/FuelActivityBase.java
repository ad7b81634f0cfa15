package com.caltalio.krishe.rental.features.fuel.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.base.BaseActivity;

import dagger.hilt.android.internal.managers.a;

/**
 * Lazily builds the Hilt component and injects FuelActivity once, on the first context callback.
 */
public abstract class FuelActivityBase extends BaseActivity implements oi.b_2
{
    private volatile a componentManager;
    private final Object componentLock;
    private boolean injected;
    
    /**
     * Registering in the constructor means injection is done before onCreate reads the presenter.
     */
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
    
    /**
     * Double-checked locking on the volatile manager field, so only one manager is ever created.
     */
    public final a componentManager() {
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
    
    protected a createComponentManager() {
        return new a(this);
    }
    
    /**
     * The guard flag keeps injection to a single run even if the listener fires again.
     */
    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FuelInjector)this.s()).inject((FuelActivity)oi.d_2.a(this));
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view model lookup first, falling back to the superclass factory.
        return mi.a.a(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object s() {
        return this.componentManager().s();
    }
}
