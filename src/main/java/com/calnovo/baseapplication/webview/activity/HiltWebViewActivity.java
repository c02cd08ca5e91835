/*
 * Injects dependencies into a web view activity. The constructor registers a context-available
 * listener that calls inject(). inject() gets the activity component and passes this instance,
 * cast to WebViewActivity, to its injectWebViewActivity method. The component comes from a
 * component manager that is created lazily, at most once, and shared by generatedComponent(),
 * componentManager() and inject(). The default ViewModel factory is handed to Hilt's
 * DefaultViewModelFactories together with the superclass factory.
 */
package com.calnovo.baseapplication.webview.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.baseapplication.base.presentation.activity.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltWebViewActivity extends BaseActivity2 implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked first null check in componentManagerInternal sees a fully
     * built manager published by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject() a no-op after its first call on this instance.
     */
    private boolean injected = false;

    HiltWebViewActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits until the activity's context is available rather than running inside the
        // constructor.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    /**
     * Protected so a subclass can supply another manager; componentManagerInternal calls it at
     * most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the component is fetched, so any later call returns early.
            injected = true;
            ((WebViewActivityComponent) generatedComponent())
                .injectWebViewActivity(UnsafeCasts.<WebViewActivity>unsafeCast(this));
        }
    }

    /**
     * Lazily creates the component manager, using double-checked locking so only one is created.
     */
    public final ActivityComponentManager componentManagerInternal() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
