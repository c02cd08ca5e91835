/*
 * Supplies a DatabaseHelper built by ApplicationModule from the Application given by
 * applicationProvider. Each get() calls the module again, so whether helpers are shared is up to
 * the module or any scope around this factory.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import database.DatabaseHelper;

public final class DatabaseHelperFactory implements Provider<DatabaseHelper> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseHelperFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseHelper get() {
    return getDatabaseHelper$app_release(module, applicationProvider.get());
  }

  public static DatabaseHelperFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseHelperFactory(module, applicationProvider);
  }

  public static DatabaseHelper getDatabaseHelper$app_release(ApplicationModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, stopping a
    // missing helper at creation.
    return Preconditions.checkNotNullFromProvides(instance.getDatabaseHelper$app_release(application));
  }
}
