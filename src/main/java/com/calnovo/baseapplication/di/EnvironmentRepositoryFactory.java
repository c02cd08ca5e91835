/*
 * Supplies EnvironmentInfo built by ApplicationModule from the Application given by
 * baseApplicationProvider. get() fetches the application and delegates to the static method on
 * every call; no result is cached, so each call may build a fresh EnvironmentInfo.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;

import com.calnovo.baseapplication.base.domain.EnvironmentInfo;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class EnvironmentRepositoryFactory implements Provider<EnvironmentInfo> {
  private final ApplicationModule module;

  private final Provider<Application> baseApplicationProvider;

  public EnvironmentRepositoryFactory(ApplicationModule module,
      Provider<Application> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  @Override
  public EnvironmentInfo get() {
    return provideEnvironmentRepository$app_release(module, baseApplicationProvider.get());
  }

  public static EnvironmentRepositoryFactory create(ApplicationModule module,
      Provider<Application> baseApplicationProvider) {
    return new EnvironmentRepositoryFactory(module, baseApplicationProvider);
  }

  public static EnvironmentInfo provideEnvironmentRepository$app_release(
      ApplicationModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // need no null check on EnvironmentInfo.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentRepository$app_release(application));
  }
}
