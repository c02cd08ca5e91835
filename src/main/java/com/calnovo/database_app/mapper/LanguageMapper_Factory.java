/*
 * Supplies LanguageMapper instances for dependency injection. get() builds a new mapper on every
 * call, while create() always returns one shared factory held in a nested holder class.
 */
package com.calnovo.database_app.mapper;

import javax.inject.Provider;

public final class LanguageMapper_Factory implements Provider<LanguageMapper> {
  @Override
  public LanguageMapper get() {
    return newInstance();
  }

  public static LanguageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageMapper newInstance() {
    return new LanguageMapper();
  }

  /**
   * The holder class is not initialised until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final LanguageMapper_Factory INSTANCE = new LanguageMapper_Factory();
  }
}
