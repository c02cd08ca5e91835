/*
 * Supplies the downloader service's actions contract by resolving an Android Service from its
 * provider and passing it to the companion module's provideActions. Each get() call repeats that
 * lookup. The static provideActions can be called with a Service already at hand.
 */
package com.calnovo.sdk.di;

import android.app.Service;

import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DownloaderServiceModule_Companion_ProvideActionsFactory implements Provider {
  private final Provider<Service> serviceProvider;

  public DownloaderServiceModule_Companion_ProvideActionsFactory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DownloaderServiceContract.ServiceActions get() {
    return provideActions(serviceProvider.get());
  }

  public static DownloaderServiceModule_Companion_ProvideActionsFactory create(
      Provider<Service> serviceProvider) {
    return new DownloaderServiceModule_Companion_ProvideActionsFactory(serviceProvider);
  }

  public static DownloaderServiceContract.ServiceActions provideActions(Service service) {
    // A null return from the module throws NullPointerException instead of being passed on to
    // callers.
    return Preconditions.checkNotNullFromProvides(DownloaderServiceModule.Companion.provideActions(service));
  }
}
