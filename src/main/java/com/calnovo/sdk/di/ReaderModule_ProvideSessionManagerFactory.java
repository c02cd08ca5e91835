/*
 * Provides a TokenRepository by passing a UserRepository and the CalnovoApiConfiguration to
 * ReaderModule.provideSessionManager. Both providers are asked on every get(), the user repository
 * first, and nothing is cached here. ReaderModule.provideTokenUpdater turns a TokenRepository into
 * a TokenManager, and ReaderModule.provideUserRepository builds a UserRepository from
 * SharedPreferences.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.domain.repository.TokenRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ReaderModule_ProvideSessionManagerFactory implements Provider<TokenRepository> {
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public ReaderModule_ProvideSessionManagerFactory(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  @Override
  public TokenRepository get() {
    return provideSessionManager(module, userRepositoryProvider.get(), apiConfigurationProvider.get());
  }

  public static ReaderModule_ProvideSessionManagerFactory create(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new ReaderModule_ProvideSessionManagerFactory(module, userRepositoryProvider, apiConfigurationProvider);
  }

  /**
   * Null-checks the module's TokenRepository, throwing NullPointerException rather than returning
   * null.
   */
  public static TokenRepository provideSessionManager(ReaderModule instance,
      UserRepository userRepository, CalnovoApiConfiguration apiConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(userRepository, apiConfiguration));
  }
}
