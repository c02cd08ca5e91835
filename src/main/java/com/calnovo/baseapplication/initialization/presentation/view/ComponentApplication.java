/*
 * Base application class that owns the app-wide Hilt component. A component manager builds it from
 * SingletonComponentImpl, with an ApplicationContextModule wrapping this application, and onCreate
 * injects the application from it before the base class's own startup runs.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import app.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentApplication extends BaseApplication implements GeneratedComponentManagerHolder {
    // Builds the application-level component when it is first requested.
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return SingletonComponentImpl.builder()
                            .applicationContextModule(new ApplicationContextModule(ComponentApplication.this))
                            .build();
                }
            });

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    /**
     * Injection must come before super.onCreate(), so injected fields are already set when
     * BaseApplication.onCreate runs. The component must implement CalnovoApplicationInjector, and
     * the running instance must be a CalnovoApplication, or the casts fail.
     */
    @Override
    public void onCreate() {
        ((CalnovoApplicationInjector) generatedComponent())
                .injectCalnovoApplication(UnsafeCasts.<CalnovoApplication>unsafeCast(this));
        super.onCreate();
    }
}
