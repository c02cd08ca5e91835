/*
 * Builds a RetrofitAdapter2 from an Application and a TogglableLogger. get() resolves both
 * providers and passes them to ApplicationModule.provideRetrofitAdapter$app_release through the
 * static provide method, which rejects a null result with NullPointerException. The factory keeps
 * no adapter instance of its own, so each get() asks the module again.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;

import app.logging2.TogglableLogger;
import network.RetrofitAdapter2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitAdapterFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The name refers to a logger repository, but the provider yields a TogglableLogger, which
   * becomes the logger argument of the module call.
   */
  private final Provider<TogglableLogger> calnovoLoggerRepositoryProvider;

  public RetrofitAdapterFactory(ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<TogglableLogger> calnovoLoggerRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.calnovoLoggerRepositoryProvider = calnovoLoggerRepositoryProvider;
  }

  public static RetrofitAdapterFactory create(ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<TogglableLogger> calnovoLoggerRepositoryProvider) {
    return new RetrofitAdapterFactory(module, applicationProvider, calnovoLoggerRepositoryProvider);
  }

  public static RetrofitAdapter2 provideRetrofitAdapter$app_release(ApplicationModule instance,
      Application application, TogglableLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitAdapter$app_release(application, logger));
  }

  @Override
  public RetrofitAdapter2 get() {
    return provideRetrofitAdapter$app_release(module, applicationProvider.get(), calnovoLoggerRepositoryProvider.get());
  }
}
