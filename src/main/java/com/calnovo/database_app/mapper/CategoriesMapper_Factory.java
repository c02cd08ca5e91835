/*
 * Supplies CategoriesMapper instances for dependency injection. get() builds a new mapper on every
 * call, while create() always returns one shared factory held in a nested holder class.
 */
package com.calnovo.database_app.mapper;

import javax.inject.Provider;

public final class CategoriesMapper_Factory implements Provider<CategoriesMapper> {
  @Override
  public CategoriesMapper get() {
    return newInstance();
  }

  public static CategoriesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoriesMapper newInstance() {
    return new CategoriesMapper();
  }

  /**
   * The holder class is not initialised until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final CategoriesMapper_Factory INSTANCE = new CategoriesMapper_Factory();
  }
}
