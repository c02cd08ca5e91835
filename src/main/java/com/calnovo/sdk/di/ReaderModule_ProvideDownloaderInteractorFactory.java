/*
 * Provides a DownloaderInteractor by pairing a DatabaseRepository with a DownloaderEngine and
 * passing both to ReaderModule.provideDownloaderInteractor. The engine comes from a provider, so
 * each get uses whatever engine that provider returns at that moment. If that provider builds a
 * new engine per call, each interactor gets its own engine. The module is called again every time.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloaderInteractorFactory
    implements Provider<DownloaderInteractor> {
  private final ReaderModule module;

  private final Provider<DatabaseRepository> repositoryProvider;

  private final Provider<DownloaderEngine> engineProvider;

  public ReaderModule_ProvideDownloaderInteractorFactory(ReaderModule module,
      Provider<DatabaseRepository> repositoryProvider, Provider<DownloaderEngine> engineProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public DownloaderInteractor get() {
    return provideDownloaderInteractor(module, repositoryProvider.get(), engineProvider.get());
  }

  public static ReaderModule_ProvideDownloaderInteractorFactory create(ReaderModule module,
      Provider<DatabaseRepository> repositoryProvider, Provider<DownloaderEngine> engineProvider) {
    return new ReaderModule_ProvideDownloaderInteractorFactory(module, repositoryProvider, engineProvider);
  }

  /**
   * A null interactor from the module raises a NullPointerException here instead of being
   * returned.
   */
  public static DownloaderInteractor provideDownloaderInteractor(ReaderModule instance,
      DatabaseRepository repository, DownloaderEngine engine) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderInteractor(repository, engine));
  }
}
