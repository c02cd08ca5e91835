/*
 * Supplies a DownloaderListenerInteractor straight from
 * ReaderModule.provideDownloaderListenerInteractor, which takes no arguments, so this factory
 * holds only the module. Every get calls the module again, and a null result is refused with a
 * NullPointerException.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloaderListenerInteractorFactory
    implements Provider<DownloaderListenerInteractor> {
  private final ReaderModule module;

  public ReaderModule_ProvideDownloaderListenerInteractorFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public DownloaderListenerInteractor get() {
    return provideDownloaderListenerInteractor(module);
  }

  public static ReaderModule_ProvideDownloaderListenerInteractorFactory create(
      ReaderModule module) {
    return new ReaderModule_ProvideDownloaderListenerInteractorFactory(module);
  }

  /**
   * Static form for callers that need the interactor without creating a factory instance.
   */
  public static DownloaderListenerInteractor provideDownloaderListenerInteractor(
      ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderListenerInteractor());
  }
}
