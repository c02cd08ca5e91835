/*
 * Supplies NewsstandDatabaseConverter instances for dependency injection. get() constructs a fresh
 * converter on every call, while create() always returns the single shared factory instance kept
 * in a nested holder class.
 */
package com.calnovo.database_app.mapper;

import javax.inject.Provider;

public final class NewsstandDatabaseConverter_Factory implements Provider<NewsstandDatabaseConverter> {
  @Override
  public NewsstandDatabaseConverter get() {
    return newInstance();
  }

  public static NewsstandDatabaseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsstandDatabaseConverter newInstance() {
    return new NewsstandDatabaseConverter();
  }

  /**
   * The holder class is not initialised until create() first reads INSTANCE, which creates the
   * factory lazily.
   */
  private static final class InstanceHolder {
    private static final NewsstandDatabaseConverter_Factory INSTANCE = new NewsstandDatabaseConverter_Factory();
  }
}
