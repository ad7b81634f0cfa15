package com.caltalio.krishe.rental.features.home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caltalio.krishe.rental.base.BaseActivity;

import dagger.hilt.android.internal.managers.a;

import oi.b_2;
import oi.d_2;

/**
 * Lazily builds the Hilt component and injects HomeActivity once, on the first context callback.
 */
public abstract class HomeActivityBase extends BaseActivity implements b_2
{
    private volatile a componentManager;
    private final Object componentLock;
    private boolean injected;
    
    /**
     * The listener is registered during construction so injected fields are ready before onCreate.
     */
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
    
    /**
     * The volatile read avoids the lock after the manager exists; the lock makes sure only one is
     * created.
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
     * Returns early on later callbacks, so injection happens only once per instance.
     */
    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((HomeInjector)this.s()).inject((HomeActivity)d_2.a(this));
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
