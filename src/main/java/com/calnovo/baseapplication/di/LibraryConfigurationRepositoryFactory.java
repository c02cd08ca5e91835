/*
 * Supplies a LibraryConfigurationRepository that ApplicationModule builds from SharedPreferences
 * and a ConfigurationRepository, each taken from its own provider. get() evaluates its arguments
 * left to right, so the preferences provider is asked before the configuration provider on every
 * call. No result is cached here, so each get() fetches both inputs and calls the module again.
 */
package com.calnovo.baseapplication.di;

import android.content.SharedPreferences;

import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;

import javax.inject.Provider;

import config.ConfigurationRepository;

import dagger.internal.Preconditions;

public final class LibraryConfigurationRepositoryFactory implements Provider<LibraryConfigurationRepository> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public LibraryConfigurationRepositoryFactory(ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public LibraryConfigurationRepository get() {
    // Both providers are called each time; a failure in the preferences provider means the
    // configuration provider is never reached.
    return provideLibraryConfigurationRepository$app_release(module, preferencesProvider.get(), configurationRepositoryProvider.get());
  }

  public static LibraryConfigurationRepositoryFactory create(ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new LibraryConfigurationRepositoryFactory(module, preferencesProvider, configurationRepositoryProvider);
  }

  public static LibraryConfigurationRepository provideLibraryConfigurationRepository$app_release(
      ApplicationModule instance, SharedPreferences preferences,
      ConfigurationRepository configurationRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // injection sites never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideLibraryConfigurationRepository$app_release(preferences, configurationRepository));
  }
}
