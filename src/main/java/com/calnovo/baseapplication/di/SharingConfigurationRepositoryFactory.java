/*
 * Produces a FlowStateStore backed by SharedPreferences. get() fetches the preferences from its
 * provider and passes them to ApplicationModule.provideSharingConfigurationRepository$app_release
 * through the static provide method. That method throws NullPointerException when the module
 * returns null, so consumers never see a null store.
 */
package com.calnovo.baseapplication.di;

import android.content.SharedPreferences;

import app.flow.FlowStateStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharingConfigurationRepositoryFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SharingConfigurationRepositoryFactory(ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static SharingConfigurationRepositoryFactory create(ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SharingConfigurationRepositoryFactory(module, preferencesProvider);
  }

  /**
   * Can be called directly with SharedPreferences already resolved, which bypasses the provider
   * field.
   */
  public static FlowStateStore provideSharingConfigurationRepository$app_release(
      ApplicationModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharingConfigurationRepository$app_release(preferences));
  }

  @Override
  public FlowStateStore get() {
    return provideSharingConfigurationRepository$app_release(module, preferencesProvider.get());
  }
}
