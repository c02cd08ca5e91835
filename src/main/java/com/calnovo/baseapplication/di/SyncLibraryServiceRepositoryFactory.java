/*
 * Supplies a LibrarySyncManager built from the Application and a SharedPreferences instance. get()
 * resolves the application first and the preferences second. It then passes both to
 * ApplicationModule.provideSyncLibraryServiceRepository$app_release through the static provide
 * method, which turns a null result into a NullPointerException. Nothing is stored between calls,
 * so the lifetime of each instance is controlled by the module and the providers.
 */
package com.calnovo.baseapplication.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.calnovo.baseapplication.library.domain.LibrarySyncManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncLibraryServiceRepositoryFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Its value becomes the second argument of the module method. Whether it is the same
   * SharedPreferences that other factories receive is decided by whoever passes this provider in.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SyncLibraryServiceRepositoryFactory(ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static SyncLibraryServiceRepositoryFactory create(ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SyncLibraryServiceRepositoryFactory(module, applicationProvider, sharedPreferencesProvider);
  }

  public static LibrarySyncManager provideSyncLibraryServiceRepository$app_release(
      ApplicationModule instance, Application application, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncLibraryServiceRepository$app_release(application, sharedPreferences));
  }

  @Override
  public LibrarySyncManager get() {
    return provideSyncLibraryServiceRepository$app_release(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }
}
