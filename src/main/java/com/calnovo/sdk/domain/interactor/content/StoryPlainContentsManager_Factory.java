/*
 * Supplies StoryPlainContentsManager objects, which take no constructor arguments, so get() builds
 * a fresh one on each call while create() always returns the same factory.
 */
package com.calnovo.sdk.domain.interactor.content;

import javax.inject.Provider;

public final class StoryPlainContentsManager_Factory implements Provider<StoryPlainContentsManager> {
  @Override
  public StoryPlainContentsManager get() {
    return newInstance();
  }

  public static StoryPlainContentsManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoryPlainContentsManager newInstance() {
    return new StoryPlainContentsManager();
  }

  /**
   * Java loads this holder on the first call to create(), so the shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final StoryPlainContentsManager_Factory INSTANCE =
        new StoryPlainContentsManager_Factory();
  }
}
