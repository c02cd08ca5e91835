/*
 * Produces a DatabaseRepositoryImpl backed by a DatabaseHelper taken from a stored Provider,
 * creating a new repository on each get() call.
 */
package com.calnovo.sdk.data.database;

import javax.inject.Provider;

public final class DatabaseRepositoryImpl_Factory implements Provider {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseRepositoryImpl_Factory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static DatabaseRepositoryImpl_Factory create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseRepositoryImpl_Factory(databaseHelperProvider);
  }

  public static DatabaseRepositoryImpl newInstance(DatabaseHelper databaseHelper) {
    return new DatabaseRepositoryImpl(databaseHelper);
  }

  @Override
  public DatabaseRepositoryImpl get() {
    // The helper is fetched from its provider on every call rather than cached in the factory.
    return newInstance(databaseHelperProvider.get());
  }
}
