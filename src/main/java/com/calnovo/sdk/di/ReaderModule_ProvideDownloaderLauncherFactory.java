/*
 * Yields a DownloaderLauncher by giving the current Application to
 * ReaderModule.provideDownloaderLauncher; the Application is resolved, and the module called, on
 * every get.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloaderLauncherFactory
    implements Provider<DownloaderLauncher> {
  private final ReaderModule module;

  private final Provider<Application> appProvider;

  public ReaderModule_ProvideDownloaderLauncherFactory(ReaderModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DownloaderLauncher get() {
    return provideDownloaderLauncher(module, appProvider.get());
  }

  public static ReaderModule_ProvideDownloaderLauncherFactory create(ReaderModule module,
      Provider<Application> appProvider) {
    return new ReaderModule_ProvideDownloaderLauncherFactory(module, appProvider);
  }

  /**
   * Takes an already resolved Application, so callers outside the provider graph can build a
   * launcher directly; a null launcher from the module becomes a NullPointerException.
   */
  public static DownloaderLauncher provideDownloaderLauncher(ReaderModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderLauncher(app));
  }
}
