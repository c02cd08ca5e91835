/*
 * Base class for HomeRefreshService that injects the service's dependencies when it is created.
 * onCreate calls inject before super.onCreate, so the fields are set before LifecycleService
 * dispatches its create event to observers. inject takes the component from a lazily created
 * ServiceComponentManager, casts it to HomeRefreshServiceComponent and passes this service in. The
 * component manager is built at most once, using double-checked locking on a dedicated lock object
 * together with the volatile field.
 */
package com.calnovo.baseapplication.home.domain.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
public abstract class InjectableHomeRefreshService extends LifecycleService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /** If true, this class was already injected and does not need to be injected again. */
  private boolean injected = false;

  /**
   * The constructor is package-private, so only subclasses in this package can extend the class.
   * inject also casts this to HomeRefreshService, so the instance must be of that type.
   */
  InjectableHomeRefreshService() {}

  public GeneratedComponentManager componentManager() {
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
    if (!injected) {
      injected = true;
      ((HomeRefreshServiceComponent) generatedComponent()).injectHomeRefreshService((HomeRefreshService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager lazyComponentManager() {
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
