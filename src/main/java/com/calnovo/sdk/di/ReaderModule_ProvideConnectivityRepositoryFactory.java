/*
 * Produces a ConnectivityRepository by passing the provider's current Application to
 * ReaderModule.provideConnectivityRepository. Each get resolves the Application again and builds
 * through the module anew, and a null result is refused with a NullPointerException.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideConnectivityRepositoryFactory
    implements Provider<ConnectivityRepository> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideConnectivityRepositoryFactory(ReaderModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application provider is resolved before the module is called, so a failure there stops
   * construction before the module runs.
   */
  @Override
  public ConnectivityRepository get() {
    return provideConnectivityRepository(module, applicationProvider.get());
  }

  public static ReaderModule_ProvideConnectivityRepositoryFactory create(ReaderModule module,
      Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideConnectivityRepositoryFactory(module, applicationProvider);
  }

  public static ConnectivityRepository provideConnectivityRepository(ReaderModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityRepository(application));
  }
}
