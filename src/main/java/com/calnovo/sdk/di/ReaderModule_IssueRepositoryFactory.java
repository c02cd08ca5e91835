package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.IssueRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds IssueRepository through ReaderModule from a RetrofitAdapter and the API configuration,
 * both fetched per call.
 */
public final class ReaderModule_IssueRepositoryFactory implements Provider {
  private final ReaderModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public ReaderModule_IssueRepositoryFactory(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  @Override
  public IssueRepository get() {
    // The adapter is resolved before the configuration; the result is not cached here.
    return issueRepository(module, retrofitAdapterProvider.get(), apiConfigurationProvider.get());
  }

  public static ReaderModule_IssueRepositoryFactory create(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new ReaderModule_IssueRepositoryFactory(module, retrofitAdapterProvider, apiConfigurationProvider);
  }

  /**
   * Throws if the module yields null instead of a repository.
   */
  public static IssueRepository issueRepository(ReaderModule instance,
      RetrofitAdapter retrofitAdapter, CalnovoApiConfiguration apiConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.issueRepository(retrofitAdapter, apiConfiguration));
  }
}
