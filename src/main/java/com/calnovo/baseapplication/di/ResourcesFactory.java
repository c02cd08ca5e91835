/*
 * Supplies Resources that AndroidResourcesModule takes from the Application given by
 * applicationProvider. Each get() fetches the application and calls the module again, with nothing
 * cached here.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;
import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ResourcesFactory implements Provider<Resources> {
  private final AndroidResourcesModule module;

  private final Provider<Application> applicationProvider;

  public ResourcesFactory(AndroidResourcesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, applicationProvider.get());
  }

  public static ResourcesFactory create(AndroidResourcesModule module,
      Provider<Application> applicationProvider) {
    return new ResourcesFactory(module, applicationProvider);
  }

  public static Resources provideResources(AndroidResourcesModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException on a null from the module, so injected
    // Resources are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(application));
  }
}
