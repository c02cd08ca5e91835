/*
 * Builds the RetrofitAdapter by passing a TokenManager, a TogglableLogger and the
 * CalnovoApiConfiguration to ReaderModule.provideRetrofitAdapter. The providers are stored at
 * construction and asked in that order only when get() runs. Each call repeats the lookups and the
 * module call because this class keeps no instance. ReaderModule.provideTokenUpdater makes a
 * TokenManager from a TokenRepository. ReaderModule's provideOauthApi and
 * providePdfPasswordRepository each take a RetrofitAdapter argument.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.data.webservice.TokenManager;

import javax.inject.Provider;

import app.logging2.TogglableLogger;

import dagger.internal.Preconditions;
/**
 * Provider that builds a RetrofitAdapter from the TokenManager, a TogglableLogger and the
 * CalnovoApiConfiguration.
 */
public final class ReaderModule_ProvideRetrofitAdapterFactory implements Provider<RetrofitAdapter> {
  private final ReaderModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * Supplies the TogglableLogger passed as the logger argument, under this field name.
   */
  private final Provider<TogglableLogger> calnovoLoggerRepositoryProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public ReaderModule_ProvideRetrofitAdapterFactory(ReaderModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<TogglableLogger> calnovoLoggerRepositoryProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.calnovoLoggerRepositoryProvider = calnovoLoggerRepositoryProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  @Override
  public RetrofitAdapter get() {
    return provideRetrofitAdapter(module, tokenManagerProvider.get(), calnovoLoggerRepositoryProvider.get(), apiConfigurationProvider.get());
  }

  public static ReaderModule_ProvideRetrofitAdapterFactory create(ReaderModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<TogglableLogger> calnovoLoggerRepositoryProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new ReaderModule_ProvideRetrofitAdapterFactory(module, tokenManagerProvider, calnovoLoggerRepositoryProvider, apiConfigurationProvider);
  }

  /**
   * Entry for callers with resolved values; a null adapter from the module becomes a
   * NullPointerException.
   */
  public static RetrofitAdapter provideRetrofitAdapter(ReaderModule instance,
      TokenManager tokenManager, TogglableLogger logger, CalnovoApiConfiguration apiConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitAdapter(tokenManager, logger, apiConfiguration));
  }
}
