/*
 * Supplies an AppInformationRepository by passing the Application from applicationProvider to
 * ApplicationModule's provider method. Nothing is cached here, so each get() fetches the
 * application and calls the module again.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;

import appinfo.AppInformationRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppInformationRepositoryFactory implements Provider<AppInformationRepository> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public AppInformationRepositoryFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppInformationRepository get() {
    return provideAppInformationRepository(module, applicationProvider.get());
  }

  public static AppInformationRepositoryFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new AppInformationRepositoryFactory(module, applicationProvider);
  }

  public static AppInformationRepository provideAppInformationRepository(
      ApplicationModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInformationRepository(application));
  }
}
