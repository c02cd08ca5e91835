/*
 * Lazily creates the Hilt component for DownloaderService and injects its fields once, at
 * onCreate. inject() reaches the component through lazyComponentManager, casts it to
 * DownloaderService_GeneratedInjector and passes this service to it.
 */
package com.calnovo.sdk.presentation.download.view.service;

import com.calnovo.sdk.presentation.common.view.BaseService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloaderService extends BaseService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DownloaderService() {
  }

  protected void inject() {
    // The flag is set before injecting, so later calls return at once, even if this call threw.
    if (!injected) {
      injected = true;
      ((DownloaderService_GeneratedInjector) generatedComponent()).injectDownloaderService((DownloaderService) UnsafeCasts.<DownloaderService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public final ServiceComponentManager lazyComponentManager() {
    // Double-checked locking: the volatile read skips the lock once a manager exists, and the
    // second check under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate() {
    // Injection runs first so the fields are already set when super.onCreate() runs.
    inject();
    super.onCreate();
  }
}
