/*
 * Supplies a DownloadIssueRequestFactory that ReaderModule builds from a
 * ReaderConfigurationRepository. The repository provider is resolved on each get and the module
 * method is called again. Whether consumers share one request factory therefore depends on the
 * module and on the provider passed in, not on this class.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloadIssueRequestFactoryFactory
    implements Provider<DownloadIssueRequestFactory> {
  private final ReaderModule module;

  /**
   * Source of the configuration repository handed to the module; kept as a provider so that
   * resolution waits until get.
   */
  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  public ReaderModule_ProvideDownloadIssueRequestFactoryFactory(ReaderModule module,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  @Override
  public DownloadIssueRequestFactory get() {
    return provideDownloadIssueRequestFactory(module, readerConfigurationRepositoryProvider.get());
  }

  public static ReaderModule_ProvideDownloadIssueRequestFactoryFactory create(
      ReaderModule module,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    return new ReaderModule_ProvideDownloadIssueRequestFactoryFactory(module, readerConfigurationRepositoryProvider);
  }

  public static DownloadIssueRequestFactory provideDownloadIssueRequestFactory(
      ReaderModule instance, ReaderConfigurationRepository readerConfigurationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadIssueRequestFactory(readerConfigurationRepository));
  }
}
