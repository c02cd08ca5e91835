/*
 * Produces a NotificationRepository from the Application by delegating to
 * ReaderModule.provideNotificationRepository. The Application provider is stored at construction
 * and called only when get() runs, once per call, with no caching in this class.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.domain.repository.NotificationRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ReaderModule_ProvideNotificationRepositoryFactory implements Provider<NotificationRepository> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideNotificationRepositoryFactory(ReaderModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module, applicationProvider.get());
  }

  public static ReaderModule_ProvideNotificationRepositoryFactory create(ReaderModule module,
      Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideNotificationRepositoryFactory(module, applicationProvider);
  }

  /**
   * Same module call without the provider; a null result from the module raises
   * NullPointerException rather than being returned.
   */
  public static NotificationRepository provideNotificationRepository(ReaderModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository(application));
  }
}
