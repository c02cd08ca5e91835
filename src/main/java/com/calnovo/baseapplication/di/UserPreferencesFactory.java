/*
 * Supplies the user SharedPreferences that AndroidResourcesModule opens from the Application given
 * by applicationProvider. Each get() fetches the application and calls the module again; this
 * class keeps no result.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UserPreferencesFactory implements Provider<SharedPreferences> {
  private final AndroidResourcesModule module;

  private final Provider<Application> applicationProvider;

  public UserPreferencesFactory(AndroidResourcesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserPreferences(module, applicationProvider.get());
  }

  public static UserPreferencesFactory create(AndroidResourcesModule module,
      Provider<Application> applicationProvider) {
    return new UserPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideUserPreferences(AndroidResourcesModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers such as repositories built on these preferences never get null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferences(application));
  }
}
