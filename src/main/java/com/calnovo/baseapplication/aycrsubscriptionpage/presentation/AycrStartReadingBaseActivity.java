/*
 * Base activity that injects AycrStartReadingActivity through Hilt. The constructor registers a
 * listener that runs inject once a context is available. inject casts the lazily built component
 * to AycrStartReadingInjector and fills the activity's fields. The component manager is created
 * once, under double-checked locking, and the default ViewModel factory is wrapped with Hilt's
 * activity factory.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AycrStartReadingBaseActivity extends BaseActivity2 implements GeneratedComponentManagerHolder {

    /**
     * volatile lets the unlocked first check in componentManagerInternal see a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards against injecting twice if the context listener fires again.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    AycrStartReadingBaseActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for the context because the component manager needs an attached
        // activity.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    /**
     * Protected so a subclass can supply a different manager; it is called at most once, under the
     * lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final ActivityComponentManager componentManagerInternal() {
        // Fast path that takes no lock once the manager exists.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked inside the lock so two threads that both saw null build only one
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement AycrStartReadingInjector, or this cast throws
            // ClassCastException.
            AycrStartReadingInjector injector = ((AycrStartReadingInjector) generatedComponent());
            // Assumes the concrete instance is an AycrStartReadingActivity.
            AycrStartReadingActivity aycrStartReadingActivity = UnsafeCasts.unsafeCast(this);
            injector.injectAycrStartReadingActivity(aycrStartReadingActivity);

        }
    }
}
