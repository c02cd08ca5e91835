/*
 * Supplies a ContentOwnerMigrationRepository that GuestUserMigrationModule builds from a
 * DatabaseRepository. get() pulls the database repository from its provider and passes both to the
 * static method, which create-free callers can also use directly with their own module and
 * repository. Nothing is cached, so each get() may yield a new migration repository.
 */
package com.calnovo.baseapplication.di;

import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContentOwnerMigrationRepositoryFactory implements Provider<ContentOwnerMigrationRepository> {
  private final GuestUserMigrationModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public ContentOwnerMigrationRepositoryFactory(GuestUserMigrationModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public ContentOwnerMigrationRepository get() {
    return providesOwnerMigrationRepository$app_release(module, databaseRepositoryProvider.get());
  }

  public static ContentOwnerMigrationRepositoryFactory create(GuestUserMigrationModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new ContentOwnerMigrationRepositoryFactory(module, databaseRepositoryProvider);
  }

  public static ContentOwnerMigrationRepository providesOwnerMigrationRepository$app_release(
      GuestUserMigrationModule instance, DatabaseRepository databaseRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // failure shows here rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.providesOwnerMigrationRepository$app_release(databaseRepository));
  }
}
