/*
 * Builds a TTSInteractorResourceManager through its constructor from the Application held by the
 * wrapped provider; get() and the static newInstance share that path, and each get() creates a new
 * instance.
 */
package com.calnovo.sdk.tts.domain.interactor;

import android.app.Application;

import javax.inject.Provider;

public final class TTSInteractorResourceManager_Factory implements Provider {
  private final Provider<Application> contextProvider;

  public TTSInteractorResourceManager_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TTSInteractorResourceManager get() {
    return newInstance(contextProvider.get());
  }

  public static TTSInteractorResourceManager_Factory create(
      Provider<Application> contextProvider) {
    return new TTSInteractorResourceManager_Factory(contextProvider);
  }

  /**
   * Usable without a factory instance when an Application is already at hand.
   */
  public static TTSInteractorResourceManager newInstance(Application context) {
    return new TTSInteractorResourceManager(context);
  }
}
