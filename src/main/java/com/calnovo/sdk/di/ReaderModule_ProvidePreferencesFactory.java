/*
 * Yields the SharedPreferences that ReaderModule.providePreferences builds from the Application,
 * resolving the Application on every get() with no caching here.
 * ReaderModule.provideUserRepository takes a SharedPreferences argument, so this type is an input
 * to the UserRepository.
 */
package com.calnovo.sdk.di;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ReaderModule_ProvidePreferencesFactory implements Provider<SharedPreferences> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvidePreferencesFactory(ReaderModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, applicationProvider.get());
  }

  public static ReaderModule_ProvidePreferencesFactory create(ReaderModule module,
      Provider<Application> applicationProvider) {
    return new ReaderModule_ProvidePreferencesFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException instead of returning a null SharedPreferences from the module.
   */
  public static SharedPreferences providePreferences(ReaderModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(application));
  }
}
