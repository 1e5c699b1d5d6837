/*
 * Wires Hilt dependency injection into ReaderWebViewActivity. The constructor registers a
 * context-available listener that calls inject(), which fetches the generated component from a
 * lazily created ActivityComponentManager and hands this instance to the generated injector. View
 * models are created through a Hilt activity factory that wraps the superclass default factory.
 */
package com.fenvevo.merchant.reader.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevo.base.common.ui.SumUpBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReaderWebViewActivity extends SumUpBaseActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that sees a non-null value also sees the fully built manager; this is
     * what makes the unlocked first check in componentManager() sound.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so members are injected at most once per instance, even if the listener
     * fires more than once.
     */
    private boolean injected = false;

    public Hilt_ReaderWebViewActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for this callback rather than running in the constructor, since the
        // component manager is built from this activity and needs its context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Not final, so a subclass can supply a different manager; componentManager() calls it at most
     * once.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the common path reads the volatile field without locking, and
        // the second check inside the lock keeps two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Set before the injector call, so a re-entrant inject() during injection does
            // nothing.
            injected = true;
            ((ReaderWebViewActivity_GeneratedInjector) generatedComponent())
                    .injectReaderWebViewActivity(UnsafeCasts.<ReaderWebViewActivity>unsafeCast(this));
        }
    }
}
