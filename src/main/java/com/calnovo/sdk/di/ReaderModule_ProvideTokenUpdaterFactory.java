/*
 * Turns a TokenRepository into a TokenManager through ReaderModule.provideTokenUpdater, looking
 * the repository up again on each get() and keeping no result. ReaderModule takes a TokenManager
 * as an input to both provideRetrofitAdapter and provideCalnovoAuth.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.data.webservice.TokenManager;
import com.calnovo.sdk.domain.repository.TokenRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ReaderModule_ProvideTokenUpdaterFactory implements Provider<TokenManager> {
  private final ReaderModule module;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public ReaderModule_ProvideTokenUpdaterFactory(ReaderModule module,
      Provider<TokenRepository> tokenRepositoryProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public TokenManager get() {
    return provideTokenUpdater(module, tokenRepositoryProvider.get());
  }

  public static ReaderModule_ProvideTokenUpdaterFactory create(ReaderModule module,
      Provider<TokenRepository> tokenRepositoryProvider) {
    return new ReaderModule_ProvideTokenUpdaterFactory(module, tokenRepositoryProvider);
  }

  /**
   * Callers holding a TokenRepository can use this directly; a null from the module throws
   * NullPointerException.
   */
  public static TokenManager provideTokenUpdater(ReaderModule instance,
      TokenRepository tokenRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenUpdater(tokenRepository));
  }
}
