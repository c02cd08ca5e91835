/*
 * Supplies WikiResourceManager objects, which need no arguments; get() builds a new one on every
 * call, and create() returns a single factory kept in a holder class that loads on first access.
 */
package com.calnovo.sdk.domain.interactor.wiki;

import javax.inject.Provider;

public final class WikiResourceManager_Factory implements Provider<WikiResourceManager> {
  @Override
  public WikiResourceManager get() {
    return newInstance();
  }

  public static WikiResourceManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WikiResourceManager newInstance() {
    return new WikiResourceManager();
  }

  private static final class InstanceHolder {
    private static final WikiResourceManager_Factory INSTANCE = new WikiResourceManager_Factory();
  }
}
