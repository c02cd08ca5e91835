/*
 * Supplies an SdkNavigator made by ReaderModule.provideSdkNavigator from the Application, which
 * the module method receives as applicationContext. The Application provider is called once per
 * get(), and no navigator is kept between calls.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.presentation.common.SdkNavigator;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ReaderModule_ProvideSdkNavigatorFactory implements Provider<SdkNavigator> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideSdkNavigatorFactory(ReaderModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SdkNavigator get() {
    return provideSdkNavigator(module, applicationProvider.get());
  }

  public static ReaderModule_ProvideSdkNavigatorFactory create(ReaderModule module,
      Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideSdkNavigatorFactory(module, applicationProvider);
  }

  /**
   * Bypasses the provider; a null navigator from the module triggers a NullPointerException.
   */
  public static SdkNavigator provideSdkNavigator(ReaderModule instance,
      Application applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideSdkNavigator(applicationContext));
  }
}
