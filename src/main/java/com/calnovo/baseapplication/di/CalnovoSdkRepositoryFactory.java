/*
 * Supplies the DownloadService binding by calling
 * ApplicationModule.provideCalnovoSdkRepository$app_release and rejecting a null result. get() and
 * the static provide method share that path, so a caller holding only the module can skip building
 * a factory.
 */
package com.calnovo.baseapplication.di;

import javax.inject.Provider;

import reader.DownloadService;
import dagger.internal.Preconditions;
public final class CalnovoSdkRepositoryFactory implements Provider {
  private final ApplicationModule module;

  public CalnovoSdkRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  public static CalnovoSdkRepositoryFactory create(ApplicationModule module) {
    return new CalnovoSdkRepositoryFactory(module);
  }

  public static DownloadService provideCalnovoSdkRepository$app_release(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoSdkRepository$app_release());
  }

  @Override
  public DownloadService get() {
    return provideCalnovoSdkRepository$app_release(module);
  }
}
