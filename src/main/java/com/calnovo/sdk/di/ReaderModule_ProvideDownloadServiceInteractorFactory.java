/*
 * Assembles a DownloadServiceInteractor from connectivity, a downloader launcher and the reader
 * configuration by resolving three providers and passing their values to
 * ReaderModule.provideDownloadServiceInteractor. Construction is lazy: storing the providers in
 * the constructor or create resolves nothing. Every get repeats the resolution and the module
 * call. A null from the module is turned into a NullPointerException.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloadServiceInteractorFactory
    implements Provider<DownloadServiceInteractor> {
  private final ReaderModule module;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  /**
   * Held as a provider so the launcher is obtained only when get runs, not when this factory is
   * built.
   */
  private final Provider<DownloaderLauncher> downloaderLauncherProvider;

  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  public ReaderModule_ProvideDownloadServiceInteractorFactory(ReaderModule module,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<DownloaderLauncher> downloaderLauncherProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.downloaderLauncherProvider = downloaderLauncherProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so connectivity is resolved first, then the launcher,
   * then the configuration repository; an exception from an earlier provider skips the later ones.
   */
  @Override
  public DownloadServiceInteractor get() {
    return provideDownloadServiceInteractor(module, connectivityRepositoryProvider.get(), downloaderLauncherProvider.get(), readerConfigurationRepositoryProvider.get());
  }

  public static ReaderModule_ProvideDownloadServiceInteractorFactory create(
      ReaderModule module,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<DownloaderLauncher> downloaderLauncherProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    return new ReaderModule_ProvideDownloadServiceInteractorFactory(module, connectivityRepositoryProvider, downloaderLauncherProvider, readerConfigurationRepositoryProvider);
  }

  /**
   * Entry point for callers holding already resolved values; they are forwarded in the same order
   * to the module method.
   */
  public static DownloadServiceInteractor provideDownloadServiceInteractor(ReaderModule instance,
      ConnectivityRepository connectivityRepository, DownloaderLauncher downloaderLauncher,
      ReaderConfigurationRepository readerConfigurationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadServiceInteractor(connectivityRepository, downloaderLauncher, readerConfigurationRepository));
  }
}
