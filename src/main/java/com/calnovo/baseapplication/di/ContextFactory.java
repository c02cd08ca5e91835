/*
 * Supplies a Context by passing the Application from applicationProvider to
 * ApplicationModule.provideContext. Each get() repeats both calls, with no caching here.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextFactory implements Provider<Context> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static ContextFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provideContext(ApplicationModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // Context never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
