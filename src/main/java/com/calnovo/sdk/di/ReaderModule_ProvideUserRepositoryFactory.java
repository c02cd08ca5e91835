/*
 * Provides the UserRepository that ReaderModule.provideUserRepository builds from
 * SharedPreferences, asking the SharedPreferences provider anew on each get(). ReaderModule's
 * provideSessionManager, providePdfPasswordRepository, provideIssueReaderInteractor and
 * provideCalnovoAuth each take a UserRepository argument.
 */
package com.calnovo.sdk.di;

import android.content.SharedPreferences;

import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ReaderModule_ProvideUserRepositoryFactory implements Provider<UserRepository> {
  private final ReaderModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ReaderModule_ProvideUserRepositoryFactory(ReaderModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, sharedPreferencesProvider.get());
  }

  public static ReaderModule_ProvideUserRepositoryFactory create(ReaderModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ReaderModule_ProvideUserRepositoryFactory(module, sharedPreferencesProvider);
  }

  /**
   * The module's output is null-checked here, so a null repository ends in NullPointerException.
   */
  public static UserRepository provideUserRepository(ReaderModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(sharedPreferences));
  }
}
