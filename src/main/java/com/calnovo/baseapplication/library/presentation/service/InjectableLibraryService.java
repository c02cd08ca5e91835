/*
 * Base class for LibrarySyncService that connects it to Hilt's service component. It creates a
 * ServiceComponentManager on first use. When the service is created, it asks the generated
 * component to inject the subclass's fields before the framework's onCreate continues.
 */
package com.calnovo.baseapplication.library.presentation.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableLibraryService extends Service implements GeneratedComponentManagerHolder {

    private final Object componentManagerLock = new Object();
    private volatile ServiceComponentManager componentManager;
    /**
     * Not volatile; it is only read and written from inject(), which runs from onCreate on the
     * service's main thread.
     */
    private boolean injected = false;

    public GeneratedComponentManager<Object> componentManager() {
        return lazyComponentManager();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    protected void inject() {
        // Injection runs at most once per instance, even if onCreate or inject is called again.
        if (!injected) {
            injected = true;
            // The generated component must implement LibrarySyncServiceInjector, or this cast
            // throws ClassCastException.
            LibrarySyncServiceInjector entryPoint =
                    (LibrarySyncServiceInjector) generatedComponent();
            entryPoint.injectLibrarySyncService(UnsafeCasts.<LibrarySyncService>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injecting first means presenter is already set when LibrarySyncService.onCreate calls
        // syncLibrary after super.onCreate.
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager lazyComponentManager() {
        // Double-checked locking: the volatile field allows a lock-free read once it is set, and
        // the second check stops two threads from each creating a manager.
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
