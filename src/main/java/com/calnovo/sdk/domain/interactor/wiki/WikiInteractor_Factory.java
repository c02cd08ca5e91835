/*
 * Builds WikiInteractor objects for dependency injection. On each call, get() pulls a
 * WikiResourceManager from the stored provider and passes it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory every time.
 */
package com.calnovo.sdk.domain.interactor.wiki;

import javax.inject.Provider;

public final class WikiInteractor_Factory implements Provider<WikiInteractor> {
  private final Provider<WikiResourceManager> resourceManagerProvider;

  public WikiInteractor_Factory(Provider<WikiResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public WikiInteractor get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static WikiInteractor_Factory create(
      Provider<WikiResourceManager> resourceManagerProvider) {
    return new WikiInteractor_Factory(resourceManagerProvider);
  }

  public static WikiInteractor newInstance(WikiResourceManager resourceManager) {
    return new WikiInteractor(resourceManager);
  }
}
