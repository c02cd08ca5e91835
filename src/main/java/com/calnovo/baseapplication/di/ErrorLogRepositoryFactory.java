/*
 * Supplies an ErrorLogRepository straight from ApplicationModule, with no other dependency; each
 * get() calls the module method again.
 */
package com.calnovo.baseapplication.di;

import javax.inject.Provider;

import errorlog.ErrorLogRepository;

import dagger.internal.Preconditions;

public final class ErrorLogRepositoryFactory implements Provider<ErrorLogRepository> {
  private final ApplicationModule module;

  public ErrorLogRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ErrorLogRepository get() {
    return provideErrorLogRepository$app_release(module);
  }

  public static ErrorLogRepositoryFactory create(ApplicationModule module) {
    return new ErrorLogRepositoryFactory(module);
  }

  public static ErrorLogRepository provideErrorLogRepository$app_release(ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null from the module, so a null
    // repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorLogRepository$app_release());
  }
}
