/*
 * Supplies a FirebaseRemoteConfig from ApplicationModule, which needs no other input. Each get()
 * calls the module method again; any sharing comes from the module itself.
 */
package com.calnovo.baseapplication.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FirebaseRemoteConfigFactory implements Provider<FirebaseRemoteConfig> {
  private final ApplicationModule module;

  public FirebaseRemoteConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig$app_release(module);
  }

  public static FirebaseRemoteConfigFactory create(ApplicationModule module) {
    return new FirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig$app_release(
      ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so injected
    // FirebaseRemoteConfig fields are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig$app_release());
  }
}
